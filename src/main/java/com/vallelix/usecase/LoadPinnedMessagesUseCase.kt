/*
 * Fetches the pinned messages of a network or group, saves them, and then passes the same list to
 * the auto-translation use case.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.TimelineService
import com.vallelix.storage.repository.PinnedMessagesRepository
import javax.inject.Inject

class LoadPinnedMessagesUseCase @Inject constructor(
    private val timelineService: TimelineService,
    private val pinnedMessagesRepository: PinnedMessagesRepository,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase
) {

    suspend fun execute(networkEid: String, groupEid: String? = null) {
        // If this call throws, nothing is saved or translated.
        val response = timelineService.getPinnedMessages(networkEid, groupEid)
        val pinnedMessages = response.embedded.messages

        // Pins are stored under the group eid when one is given, otherwise under the network eid.
        pinnedMessagesRepository.savePinnedMessages(groupEid ?: networkEid, pinnedMessages)
        saveMessageAutoTranslationUseCase.execute(pinnedMessages)
    }
}
