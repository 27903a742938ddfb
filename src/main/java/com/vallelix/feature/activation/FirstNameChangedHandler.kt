/*
 * Casts the action to FirstNameChanged and re-emits each result of the interactor's matching flow,
 * suspending until that flow completes.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FirstNameChangedHandler(
    private val interactor: ActivateAccountInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<ActivateAccountResult>, value: ActivateAccountAction) {
        val action = value as ActivateAccountAction.FirstNameChanged
        collector.emitAll(interactor.firstNameChanged(action))
    }
}
