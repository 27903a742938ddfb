/*
 * Turns push-notification errors into main results: a failed push-message load gets its own
 * result, and any other throwable becomes a generic error.
 */
package com.vallelix.feature.main

import com.vallelix.usecase.main.HandlePushNotificationUseCase

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<MainResult>.handlePushNotificationError(e: Throwable) {
    when (e) {
        is HandlePushNotificationUseCase.FailedToLoadPushMessage -> {
            this.emit(MainResult.FailedToLoadPushNotificationMessage)
        }
        else -> this.emit(MainResult.Error(e))
    }
}
