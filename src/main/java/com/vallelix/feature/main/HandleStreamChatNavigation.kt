/*
 * Passes the stream-chat action's navigation target on as an external-navigation result.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<MainResult>.handleStreamChatNavigation(action: MainAction.HandleStreamChatNavigation) {
    this.emit(MainResult.OnExternalNavigation(action.navigateTo))
}
