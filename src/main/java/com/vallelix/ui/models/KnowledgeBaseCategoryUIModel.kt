/*
 * Holds one knowledge-base category for display, with counts defaulting to zero and subtitle,
 * badge and highlight left empty unless given.
 */
package com.vallelix.ui.models

/**
 * parentCategory has no default, so callers must pass it, even as null.
 */
data class KnowledgeBaseCategoryUIModel(
    val eid: String,
    val parentCategoryEID: String? = null,
    val title: String,
    val description: String?,
    val iconColor: String,
    val fontIcon: FontIconCode,
    val headerBackgroundUrl: String,
    val subtitle: String? = null,
    val numSubCategories: Int = 0,
    val numArticles: Int = 0,
    val numSubArticles: Int = 0,
    val isHighlighted: Boolean = false,
    val recipientsBadge: RecipientsBadge? = null,
    val parentCategory: KnowledgeBaseCategoryUIModel?
)
