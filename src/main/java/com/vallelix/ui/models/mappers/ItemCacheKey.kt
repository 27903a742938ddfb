package com.vallelix.ui.models.mappers

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.ui.models.TranslationState

/**
 * Key for item cache, consisting of [model] to be displayed and its [translation] state
 */
internal data class ItemCacheKey(
    val model: MessageModel,
    val translation: TranslationModel?,
    val translationState: TranslationState?,
)
