/*
 * Defines every outcome the news list can report as one sealed Result type, so a `when` over it
 * can be exhaustive. Cases with data hold it in immutable fields, and cases with nothing to carry
 * are singleton data objects.
 */
package com.vallelix.feature.news.list

import com.vallelix.module.data.model.api.websocket.NewsPayload
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.viewmodel.rx.Result

sealed class NewsListResult : Result {
    data class NewsLoaded(val news: List<NewsModel>) : NewsListResult()
    data class NewsUpdated(val eventType: NewsPayload.EventType) : NewsListResult()
    /**
     * The recipient group may be null, and whether it is the single recipient is reported in a
     * separate flag.
     */
    data class DefaultRecipientLoaded(
        val recipientGroupModel: RecipientGroupModel?,
        val isSingleRecipient: Boolean
    ) : NewsListResult()

    data class HasMore(val hasMore: Boolean) : NewsListResult()

    data class OnFilterSelected(val filterState: NewsListFilterState) : NewsListResult()
    data class OnNavigateToEditNews(val newsEid: String) : NewsListResult()

    /**
     * These data objects each have one instance and carry no fields.
     */
    data object OpenFilters : NewsListResult()
    data object OnNavigateToComposeNews : NewsListResult()

    data class IsLoadingStateUpdated(val isLoading: Boolean) : NewsListResult()
    data class Error(val throwable: Throwable) : NewsListResult()
}
