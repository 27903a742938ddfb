/*
 * Exposes the repository's timeline stream of messages. As a side effect, each emitted list's
 * translatable messages are handed to the auto-translation save step before downstream collectors
 * receive the list.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.domain.HasAutoTranslationModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.TimelineRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class GetTimelineFlowUseCase @Inject constructor(
    private val timelineRepository: TimelineRepository,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase
) {

    fun getTimelineFlow(eid: String, isUserTimeline: Boolean): Flow<List<MessageModel>> {
        return timelineRepository.getTimelineFlow(eid, isUserTimeline)
            .onEach { messages ->
                saveMessageAutoTranslationUseCase.executeModels(messages.filterIsInstance<HasAutoTranslationModel>())
            }
    }
}
