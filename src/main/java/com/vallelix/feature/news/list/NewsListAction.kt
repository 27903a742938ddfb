/*
 * Defines every action the news list screen can send: subscribing to stored data, fetching a page
 * of news, choosing or opening filters, news alerts, recipient setup and navigation to edit or
 * compose.
 */
package com.vallelix.feature.news.list

import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.viewmodel.rx.Action

sealed class NewsListAction : Action {
    /**
     * Takes a list so one subscription can cover several statuses, such as the list
     * NewsListMapper.mapToListOfStatuses returns.
     */
    data class SubscribeToData(val status: List<HasStatusModel.Status>) : NewsListAction()
    data class FetchNews(val networkEid: String, val page: Int = 0, val status: HasStatusModel.Status, val dateBefore: String?) : NewsListAction()
    data class SelectFilter(val filterState: NewsListFilterState) : NewsListAction()
    data object OpenFilters : NewsListAction()
    data object SubscribeNewsAlert : NewsListAction()
    data class InitRecipient(val networkEid: String): NewsListAction()
    data class LoadDefaultRecipient(val networkEid: String): NewsListAction()
    data class NavigateToEditNews(val newsEid: String) : NewsListAction()
    data object NavigateToComposeNews : NewsListAction()
}
