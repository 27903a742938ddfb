/*
 * Emits the stored message for an eid paired with its active translation, joining the repository's
 * message flow with the active-translation flow through combineLatestWithPair. The last message
 * emitted for each eid is kept in a map shared by every execute call on this instance. When a
 * later message's body or title differs from that kept copy, the saved translation is deleted and
 * its state is reset to ORIGINAL. That message is then emitted with None. Otherwise the message is
 * kept as the new baseline and passed on with whatever translation arrived.
 */
package com.vallelix.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasTitleModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase
import com.vallelix.util.combineLatestWithPair
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LoadMessageWithTranslationUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val messageTranslationRepository: MessageTranslationRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Keyed by eid, it holds the last message emitted with its translation intact, as the baseline
     * for detecting edits; a missing key means the next emission is taken as unchanged.
     */
    private val translatedMessageMap = ConcurrentHashMap<String, MessageModel>()

    /** The translation that translating stored, while it is shown. */
    private val getMessageActiveTranslationUseCase = GetMessageActiveTranslationUseCase(messageTranslationRepository)

    fun execute(eid: String): Flow<Pair<MessageModel, Optional<TranslationModel>>> {
        val messageFlow = messageRepository.getMessageByEidFlow(eid)
            .filterSome()
            .combineLatestWithPair(getMessageActiveTranslationUseCase.execute(eid).map { it.toOptional() })
            .distinctUntilChanged()
            .map { (message, translatedMaybe) ->
                val isMessageChanged = if (translatedMessageMap.containsKey(eid)) {
                    // If another collector removed the entry after containsKey, this is null, both
                    // `is` checks fail and the message counts as unchanged.
                    with(translatedMessageMap[eid]) {
                        val isBodyDiff = this is HasBodyModel && isBodyDiff(this, message as HasBodyModel)
                        // Titles are compared only when bodies match, because a changed body
                        // already decides the result; for example, same body with a new title
                        // still gives true.
                        val isTitleDiff = if (isBodyDiff) false else this is HasTitleModel &&
                                isTitleDiff(this, message as HasTitleModel)
                        isBodyDiff || isTitleDiff
                    }
                } else {
                    false
                }

                // Deleting the translation, resetting its state and dropping the baseline lets the
                // next emission for this eid be stored fresh and compared from there.
                if (isMessageChanged) {
                    messageTranslationRepository.remove(eid)
                    messageTranslationRepository.updateState(eid, TranslationState.ORIGINAL)
                    translatedMessageMap.remove(eid)
                    message to None
                } else {
                    // Storing every unchanged message means later comparisons are against the most
                    // recent version, not the first one seen.
                    translatedMessageMap[eid] = message
                    message to translatedMaybe
                }
            }
        // Applies the dispatcher upstream of this point, so the repository flows and the mapping
        // above run there.
        return messageFlow.flowOn(dispatcher)
    }

    private fun isBodyDiff(translatedMessageModel: HasBodyModel, originalMessageModel: HasBodyModel) =
        translatedMessageModel.body != originalMessageModel.body

    private fun isTitleDiff(translatedMessageModel: HasTitleModel, originalMessageModel: HasTitleModel) =
        translatedMessageModel.title != originalMessageModel.title

}
