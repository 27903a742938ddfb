/*
 * Immutable search screen state: loaded pages, paging and screen flags, and an error, with id
 * handling delegated.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate

data class KnowledgeBaseSearchState(
    val pages: List<KnowledgeBaseSearchUiModel>,
    val isLoading: Boolean,
    val isLastPage: Boolean,
    val isInitialScreen: Boolean,
    val isEmptyContent: Boolean,
    val error: Throwable?,
) : UiStateWithId by UiStateWithIdDelegate() {
    /**
     * Full-screen loading only before any page exists; loading more with pages present still
     * yields Content.
     */
    val loadingState: LoadingViewState
        get() = if (isLoading && pages.isEmpty()) LoadingViewState.Loading else LoadingViewState.Content
}
