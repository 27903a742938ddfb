/*
 * Wraps a message so that sets and maps treat two messages with the same eid as equal, whatever
 * their other fields.
 */
package com.vallelix.storage.repository.conversations

import com.vallelix.module.data.model.domain.ConversationMessageModel

internal data class MessageComparableByEid(val message: ConversationMessageModel) {
    override fun equals(other: Any?): Boolean = (other as? MessageComparableByEid)?.message?.eid == message.eid

    override fun hashCode(): Int = message.eid.hashCode()
}
