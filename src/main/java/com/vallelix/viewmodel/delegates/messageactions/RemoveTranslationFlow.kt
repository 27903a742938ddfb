/*
 * Narrows the wrapped flow to RemoveTranslation actions: each collect call collects it anew
 * through a RemoveTranslationCollector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveTranslationFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(RemoveTranslationCollector(collector))
    }
}
