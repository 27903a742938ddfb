package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Analysis runs before emitting, so each PasswordChanged carries the password and its analysis
 * result together.
 */
private suspend fun FlowCollector<ActivateAccountResult>.emitPasswordChanged(it: ActivateAccountAction.PasswordChanged, interactor: ActivateAccountInteractor) =
    emit(
        ActivateAccountResult.PasswordChanged(
            password = it.password,
            error = interactor.analysePassword(
                it.password
            )
        )
    )
