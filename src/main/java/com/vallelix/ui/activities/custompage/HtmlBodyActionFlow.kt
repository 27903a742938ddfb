/*
 * Narrows an untyped flow to HtmlBodyAction values by collecting the source through
 * HtmlBodyActionFlowCollector.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HtmlBodyActionFlow(private val flow: Flow<*>) : Flow<HtmlBodyAction> {
    override suspend fun collect(collector: FlowCollector<HtmlBodyAction>) {
        // Each collect call starts a fresh collection of the source flow.
        flow.collect(HtmlBodyActionFlowCollector(collector))
    }
}
