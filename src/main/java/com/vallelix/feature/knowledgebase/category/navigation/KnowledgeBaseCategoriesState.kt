/*
 * Immutable snapshot of the knowledge base categories screen. It holds category loading and paging
 * flags, a one-shot error, the loaded categories, the expanded category and that category's pages
 * with their own loading flag.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Every field must be given, since none has a default; the view model supplies the starting
 * values.
 */
data class KnowledgeBaseCategoriesState(
    val isLoading: Boolean,
    val hasMore: Boolean,
    val error: OneShot<Throwable>,
    val parentCategoryEid: String?,
    val knowledgeBaseCategories: List<KnowledgeBaseCategoryUIModel>,
    val expandedCategory: KnowledgeBaseCategoryUIModel?,
    val knowledgeBasePages: List<CustomPageTileUiModel>,
    val isEmpty: Boolean,
    val isLoadingPages: Boolean,
) : UiStateWithId by UiStateWithIdDelegate()
