package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ActivateAccountResult>.emitSubmitData(it: ActivateAccountAction.SubmitData, interactor: ActivateAccountInteractor) {
    // Whitespace-only names count as blank, so "  " fails before any interactor call.
    if (it.firstName.isBlank() || it.lastName.isBlank()) throw IllegalArgumentException("First name and last name are required")
    interactor.updateProfileDetails(it)
    // Joining runs only after the profile update returns without throwing.
    interactor.joinNetwork(it)
    // Done is emitted only if both interactor calls completed without throwing.
    emit(ActivateAccountResult.ActivateAccountDone)
}
