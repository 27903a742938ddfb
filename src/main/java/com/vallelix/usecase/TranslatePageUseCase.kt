/*
 * Fetches a page's translation and saves it as TRANSLATED under the page eid, tagged with a hash
 * built from the locally stored page's title and body.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.TranslationService
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.flow.firstOrNull

class TranslatePageUseCase(
    private val translationService: TranslationService,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val messageRepository: MessageRepository
) {
    suspend fun execute(networkEid: String, pageEid: String) {
        // Read before the network call; anything that is not a PageModel becomes null, and both
        // hash parts then become "null".
        val pageModel = (messageRepository.getMessageByEidFlow(pageEid).firstOrNull()?.toNullable() as? PageModel)
        val response = translationService.getPageTranslation(networkEid, pageEid)
        val translationModel = TranslationModel(
            messageEid = response.eid,
            body = response.translation.body.orEmpty(),
            title = response.translation.title,
            mentions = MessageResponse.Mention.toDomain(response.translation.mentions),
            // A missing title or body is written as "null"
            contentHash = buildString {
                // The two hashes are appended with no separator, so a title hash of 12 and a null
                // body give "12null".
                append(pageModel?.title?.hashCode())
                append(pageModel?.body?.hashCode())
            },
        )
        // Keyed by the requested pageEid, while the model's messageEid is the eid returned in the
        // response.
        messageTranslationRepository.save(
            messageEid = pageEid,
            translationModel = translationModel,
            state = TranslationState.TRANSLATED
        )
    }
}
