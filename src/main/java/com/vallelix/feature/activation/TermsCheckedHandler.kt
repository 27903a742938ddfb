/*
 * Casts the action to TermsChecked and forwards every result of the interactor's
 * termCheckedChanged flow into the given collector, in order.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TermsCheckedHandler(
    private val interactor: ActivateAccountInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<ActivateAccountResult>, value: ActivateAccountAction) {
        val action = value as ActivateAccountAction.TermsChecked
        collector.emitAll(interactor.termCheckedChanged(action))
    }
}
