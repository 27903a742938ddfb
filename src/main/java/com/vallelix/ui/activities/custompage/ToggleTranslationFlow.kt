/*
 * Exposes an untyped flow as a flow of ToggleTranslation actions, routing each collection through
 * ToggleTranslationFlowCollector, which filters by type.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleTranslationFlow(private val flow: Flow<*>) : Flow<PageAction.ToggleTranslation> {
    override suspend fun collect(collector: FlowCollector<PageAction.ToggleTranslation>) {
        flow.collect(ToggleTranslationFlowCollector(collector))
    }
}
