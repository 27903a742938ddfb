/*
 * Exposes the first translation in the response, if there is one, as the auto translation, and
 * delegates the other message properties to LegacyMessageModel.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyHasAutoTranslationModel(
    private val message: MessageResponse,
) : HasAutoTranslationModel, MessageModel by LegacyMessageModel(message) {

    private val translationResponse = message.translations?.firstOrNull()

    override val autoTranslation: TranslationModel? = translationResponse?.let {
        toModel(
            autoTranslationResponse = it,
            messageEid = message.eid,
            language = message.language,
            lastEdited = message.lastEdited.hashCode().toString(),
        )
    }
}
