/*
 * Turns a message link click into a single navigation result that opens the clicked URL in a
 * browser.
 */
package com.vallelix.feature.stream.chat.ui.thread

import com.vallelix.ui.navigation.NavigateToBrowser
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ChatThreadResult>.emitMessageLinkNavigation(
    action: ChatThreadAction.HandleMessageLinkClick
) {
    emit(ChatThreadResult.Navigation(NavigateToBrowser(action.url)))
}
