package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the LoadingStarted result with no delay, before any work it precedes.
 */
private suspend fun FlowCollector<GroupNotificationSettingsResult>.emitLoadingStarted() {
    emit(GroupNotificationSettingsResult.LoadingStarted)
}
