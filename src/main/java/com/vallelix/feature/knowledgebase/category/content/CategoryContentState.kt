/*
 * Immutable screen state for one knowledge base category, which the view model's reducer rebuilds
 * by copy for each result.
 */
package com.vallelix.feature.knowledgebase.category.content

import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class CategoryContentState(
    val category: KnowledgeBaseCategoryUIModel?,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val isRefreshing: Boolean,
    val error: OneShot<Throwable>,
    val knowledgeBasePages: List<CustomPageTileUiModel> = emptyList(),
    val isEmpty: Boolean,
    val isAudienceEnabled: Boolean,
) : UiStateWithId by UiStateWithIdDelegate() {
    /**
     * Shows the full loading view only while a load runs and no pages are listed yet. For example,
     * isLoading true with two pages already listed still yields Content.
     */
    val loadingState
        get() = if (isLoading && knowledgeBasePages.isEmpty()) LoadingViewState.Loading else LoadingViewState.Content
}
