/*
 * Forwards Init actions from a main-action stream one at a time.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

/** Passes only [MainAction.Init] actions on to [downstream]. */
class ActionProcessorInitFlow4Collector(
    private val downstream: FlowCollector<MainAction.Init>
) : FlowCollector<MainAction> {
    /**
     * Holds source back while downstream handles an Init action; other actions return at once,
     * unemitted.
     */
    override suspend fun emit(value: MainAction) {
        when (value) {
            is MainAction.Init -> downstream.emit(value)
            else -> Unit
        }
    }
}
