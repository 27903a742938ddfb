/*
 * Emits a title-loading failure as the same Error result that emitError produces.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupNotificationSettingsResult>.emitTitleError(
    error: Throwable
) {
    emit(GroupNotificationSettingsResult.Error(error))
}
