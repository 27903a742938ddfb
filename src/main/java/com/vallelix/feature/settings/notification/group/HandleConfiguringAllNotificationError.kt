/*
 * Wraps a failure from configuring all notifications in an Error result and emits it to the
 * collector.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class HandleConfiguringAllNotificationError {

    suspend operator fun FlowCollector<GroupNotificationSettingsResult>.invoke(error: Throwable) {
        GroupNotificationSettingsResult.Error(error).let { emit(it) }
    }
}
