/*
 * Holds, as one immutable value, everything the UI needs to show a custom page: its text, title,
 * mentions, category, header image, recipient badge, translation state and creation and
 * modification details. Each interface it implements exposes one slice of these fields, so shared
 * code can handle this page through those interfaces.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasTitleModel
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel

/**
 * Of its twenty properties, only headerImageUrl overrides no interface member. Generated equality
 * and copy() cover all twenty, so two instances differing only in translation state are unequal.
 */
data class CustomPageUiModel(
    override val translation: Translation?,
    override val isTranslationActive: Boolean,
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val body: String,
    override val mentions: List<MentionModel>,
    override val title: String,
    override val category: KnowledgeBaseCategoryUIModel?,
    val headerImageUrl: String?,
    override val recipientsBadge: RecipientsBadge?,
    override val translationState: TranslationState,
    override val originalLanguage: String?,
    override val translationLanguage: String?,
    override val creatorEid: String,
    override val createdAt: String,
    override val creatorName: String,
    override val modifierEid: String?,
    override val modifiedAt: String?,
    override val modifierName: String?
) : Translatable, HasBodyModel, HasTitleModel, HasKnowledgeBaseCategory, HasRecipientBadge, HasAutoTranslationInfo, HasCreator, HasModifier
