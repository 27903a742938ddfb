/*
 * Validates the names, then updates the profile and joins the network, emitting
 * ActivateAccountDone only if both calls return.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ActivateAccountResult>.emitSubmitData(action: ActivateAccountAction.SubmitData, interactor: ActivateAccountInteractor) {
    // Whitespace-only names count as blank, and this throws before any interactor call.
    if (action.firstName.isBlank() || action.lastName.isBlank()) throw IllegalArgumentException("First name and last name are required")
    interactor.updateProfileDetails(action)
    // If either call throws, no Done result is emitted.
    interactor.joinNetwork(action)
    emit(ActivateAccountResult.ActivateAccountDone)
}
