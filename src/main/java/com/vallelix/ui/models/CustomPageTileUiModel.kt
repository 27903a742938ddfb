/*
 * Holds the display data for one custom page tile as an immutable value, and exposes its body,
 * title, category, creator and modifier fields through shared interfaces so that code written
 * against those interfaces can handle it.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasTitleModel
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel

/**
 * As a data class, equals and copy work over every constructor field; the modifier fields may be
 * null, but lastModifiedDetails must be a non-null string.
 */
data class CustomPageTileUiModel(
    override val eid: String,
    override val body: String,
    override val title: String,
    val headerImageUrl: String?,
    override val mentions: List<MentionModel>,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val category: KnowledgeBaseCategoryUIModel?,
    override val parentCategory: KnowledgeBaseCategoryUIModel?,
    override val creatorEid: String,
    override val createdAt: String,
    override val creatorName: String,
    override val modifierEid: String?,
    override val modifiedAt: String?,
    override val modifierName: String?,
    val lastModifiedDetails: String,
) : HasBodyModel, HasTitleModel, HasCategoryAndParentCategory, HasCreator, HasModifier
