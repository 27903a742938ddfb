/*
 * After messages finish loading, marks the conversation as read unless the load came from
 * pagination.
 */
package com.vallelix.feature.conversations.thread

internal class LoadMessagesFinishedHandler(
    private val action: ConversationThreadAction.LoadMessages,
    private val interactor: ConversationThreadInteractor
) {
    /**
     * The result argument is not read; only the stored action decides whether marking happens.
     */
    suspend operator fun invoke(result: ConversationThreadResult.LoadingFinished) {
        if (action.isFromPagination.not()) {
            interactor.markConversationAsRead(action.conversationEid)
        }
    }
}
