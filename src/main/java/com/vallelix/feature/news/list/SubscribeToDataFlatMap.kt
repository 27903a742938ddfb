/*
 * Relays every result of the interactor's data subscription for the action's status, and returns
 * only once that flow completes.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeToDataFlatMap(private val interactor: NewsListInteractor) {

    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, data: NewsListAction.SubscribeToData) {
        collector.emitAll(interactor.subscribeToData(data.status))
    }

}
