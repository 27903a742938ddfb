/*
 * Turns a list index into a key by applying the key function to the message at that index.
 */
package com.vallelix.feature.conversations.thread

class MessagesContentKeyLookup internal constructor(
    private val key: (ConversationMessageUiModel) -> Any,
    private val items: List<ConversationMessageUiModel>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
