package com.vallelix.usecase

import com.vallelix.storage.repository.message.MessageRepository
import javax.inject.Inject

/**
 * Marks a news item read, on the server and in the stored copy, through the message repository.
 */
class MarkMessageReadUseCase @Inject constructor(
    private val repository: MessageRepository,
) {
    fun markRead(networkEid: String, messageEid: String) = repository.updateMessageMarkedRead(networkEid, messageEid)
}
