/*
 * Holds one search hit for display: its eid, title and optional category and parent category.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel

data class KnowledgeBaseSearchUiModel(
    val eid: String,
    val title: String,
    val parentCategory: KnowledgeBaseCategoryUIModel?,
    val category: KnowledgeBaseCategoryUIModel?
)
