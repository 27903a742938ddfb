/*
 * Passes on only values that are HtmlBodyAction instances; null and every other type are dropped
 * without error.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import kotlinx.coroutines.flow.FlowCollector

internal class HtmlBodyActionFlowCollector(
    private val collector: FlowCollector<HtmlBodyAction>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The type check also casts value, so the typed collector accepts it.
        if (value is HtmlBodyAction) {
            collector.emit(value)
        }
    }
}
