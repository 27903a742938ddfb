/*
 * Emits any error raised while navigating to a user to the collector as a single Error result.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

private class NavigateToUserErrorHandler() {
    suspend operator fun invoke(collector: FlowCollector<ChatSettingsResult>, error: Throwable) =
        collector.emit(
            ChatSettingsResult.Error(error)
        )
}
