/*
 * Emits a failure from configuring one notification as an Error result, and keeps no state.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class HandleConfiguringNotificationError {

    suspend operator fun FlowCollector<GroupNotificationSettingsResult>.invoke(
        error: Throwable
    ) = GroupNotificationSettingsResult.Error(error).let { emit(it) }
}
