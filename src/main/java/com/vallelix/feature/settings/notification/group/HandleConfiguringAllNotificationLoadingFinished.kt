/*
 * Emits the single LoadingFinished result to the collector when invoked, and keeps no state.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class HandleConfiguringAllNotificationLoadingFinished {

    suspend operator fun FlowCollector<GroupNotificationSettingsResult>.invoke() =
        emit(GroupNotificationSettingsResult.LoadingFinished)
}
