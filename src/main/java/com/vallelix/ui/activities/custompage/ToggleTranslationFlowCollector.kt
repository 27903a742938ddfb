/*
 * Forwards only PageAction.ToggleTranslation values to the wrapped collector; null and other
 * values are skipped without error.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector

internal class ToggleTranslationFlowCollector(
    private val collector: FlowCollector<PageAction.ToggleTranslation>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PageAction.ToggleTranslation) {
            collector.emit(value)
        }
    }
}
