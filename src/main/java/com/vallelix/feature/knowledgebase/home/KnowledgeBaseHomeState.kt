/*
 * Holds the knowledge base home screen's immutable UI state: a loading flag per section, paging
 * and refresh flags, a one-shot error, optional category and page lists, and the home model. Its
 * identity comes from UiStateWithIdDelegate through delegation, and loadingState reduces the flags
 * to a single Loading or Content value.
 */
package com.vallelix.feature.knowledgebase.home

import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseHomeModel
import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class KnowledgeBaseHomeState(
    val isLoadingPages: Boolean,
    val isLoadingHome: Boolean,
    val isLoadingHighlightedCategories: Boolean,
    val hasMore: Boolean,
    val isRefreshing: Boolean,
    val error: OneShot<Throwable>,
    val highlightedCategories: List<KnowledgeBaseCategoryUIModel>?,
    val knowledgeBasePages: List<CustomPageTileUiModel>?,
    val isEmpty: Boolean,
    val knowledgeBaseHomeModel: KnowledgeBaseHomeModel?
) : UiStateWithId by UiStateWithIdDelegate() {

    // Loading only while a section is being loaded and has nothing to show yet
    val loadingState: LoadingViewState
        get() = when {
            // For example, isLoadingHome true with a null model gives Loading. Once the model is
            // set, pages or categories still loading with null or empty lists keep Loading, and
            // otherwise the result is Content.
            isLoadingHome && knowledgeBaseHomeModel == null -> LoadingViewState.Loading
            (isLoadingPages && (knowledgeBasePages.isNullOrEmpty())) ||
                (isLoadingHighlightedCategories && (highlightedCategories.isNullOrEmpty())) -> LoadingViewState.Loading
            else -> LoadingViewState.Content
        }
}
