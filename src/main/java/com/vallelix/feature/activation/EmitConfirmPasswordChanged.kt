/*
 * Passes the confirm-password text unchanged into a ConfirmPasswordChanged result; it is not
 * compared with the password here.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ActivateAccountResult>.emitConfirmPasswordChanged(action: ActivateAccountAction.ConfirmPasswordChanged) =
    emit(ActivateAccountResult.ConfirmPasswordChanged(action.confirmPassword))
