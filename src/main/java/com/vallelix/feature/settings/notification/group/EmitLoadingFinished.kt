/*
 * Suspends for 200 ms, then emits LoadingFinished; if cancelled during the delay, nothing is
 * emitted.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupNotificationSettingsResult>.emitLoadingFinished() {
    delay(200L)
    emit(GroupNotificationSettingsResult.LoadingFinished)
}
