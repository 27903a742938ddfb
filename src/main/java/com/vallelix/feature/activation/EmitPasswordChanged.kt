/*
 * Emits one PasswordChanged result that carries both the new password and the interactor's
 * analysis of it.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ActivateAccountResult>.emitPasswordChanged(action: ActivateAccountAction.PasswordChanged, interactor: ActivateAccountInteractor) =
    emit(
        ActivateAccountResult.PasswordChanged(
            password = action.password,
            error = interactor.analysePassword(
                action.password
            )
        )
    )
