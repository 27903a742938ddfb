/*
 * Narrows a source flow to SetLoseFormattingAcknowledged actions by collecting the source through
 * SetLoseFormattingAcknowledgedActionCollector on every collect call.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetLoseFormattingAcknowledgedActionFlow<T>(private val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(SetLoseFormattingAcknowledgedActionCollector(collector))
    }
}
