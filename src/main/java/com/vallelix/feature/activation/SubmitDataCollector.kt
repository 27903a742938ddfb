/*
 * Passes only SubmitData actions on to the wrapped collector and drops every other action without
 * error.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

class SubmitDataCollector(
    private val collector: FlowCollector<ActivateAccountAction.SubmitData>
) : FlowCollector<ActivateAccountAction> {
    override suspend fun emit(value: ActivateAccountAction) {
        if (value is ActivateAccountAction.SubmitData) {
            collector.emit(value)
        }
    }
}
