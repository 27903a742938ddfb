/*
 * Page loading results reduced into home state: a loaded page list, an error, and start and finish
 * markers, the finish carrying hasMore.
 */
package com.vallelix.feature.knowledgebase.pages

import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.viewmodel.rx.Result

sealed class KnowledgeBasePagesResult : Result {
    data class KnowledgeBasePagesLoaded(val pages: List<PageModel>) : KnowledgeBasePagesResult()
    data class Error(val error: Throwable) : KnowledgeBasePagesResult()
    data class LoadingStarted(
        val isRefreshing: Boolean,
        val shouldShowLoading: Boolean = false
    ) : KnowledgeBasePagesResult()

    data class LoadingFinished(val hasMore: Boolean) : KnowledgeBasePagesResult()
}
