package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType

/**
 * A private conversation message with its menu options and translation state.
 */
data class Conversation(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val options: List<OptionType>,
    @Deprecated("Deprecated")
    override val translation: Translation?,
    override val isTranslationActive: Boolean,
) : HasEmbeddedOptions, Translatable {

    companion object {
        /** A conversation with no content, options or translation. */
        val EMPTY = Conversation(
            eid = "",
            type = MessageModel.Type.PRIVATE,
            permissions = "",
            options = emptyList(),
            translation = null,
            isTranslationActive = false,
        )
    }
}
