/*
 * Turns a list index into a content type by applying contentType to the message there; a null
 * result is returned as is.
 */
package com.vallelix.feature.conversations.thread

class MessagesContentTypeLookup internal constructor(
    private val contentType: (ConversationMessageUiModel) -> Any?,
    private val items: List<ConversationMessageUiModel>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
