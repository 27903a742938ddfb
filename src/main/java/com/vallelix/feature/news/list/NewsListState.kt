/*
 * Immutable snapshot of the news list UI, rebuilt by NewsListViewModel's reducer through copy.
 * OneShot fields carry events such as navigation, errors and opening filters, which are delivered
 * once. Plain fields hold the list, paging, loading and recipient data that persist between
 * renders.
 */
package com.vallelix.feature.news.list

import com.vallelix.module.data.model.api.websocket.NewsPayload
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Identity comes from UiStateWithIdDelegate by delegation, not from the data class properties.
 */
data class NewsListState(
    val updateEvent: OneShot<NewsPayload.EventType>,
    val newsList: List<NewsModel>,
    val hasMore: Boolean,
    val isLoading: Boolean,
    val isComposingAllowed: OneShot<Boolean>,
    val isSingleRecipient: Boolean,
    val recipientGroupModel: RecipientGroupModel?,
    val onNavigateToComposeNews: OneShot<NewsListResult.OnNavigateToComposeNews>,
    val onNavigateToEditNews: OneShot<NewsListResult.OnNavigateToEditNews>,
    val openFilters: OneShot<Unit>,
    val filterState: NewsListFilterState,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
