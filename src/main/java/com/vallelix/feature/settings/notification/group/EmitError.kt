/*
 * Wraps a failure in an Error result and emits it downstream.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupNotificationSettingsResult>.emitError(error: Throwable) {
    emit(GroupNotificationSettingsResult.Error(error))
}
