/*
 * Answers a SubscribeNewsAlert action by relaying the interactor's real-time news alert results.
 * The action itself supplies no arguments.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeNewsAlertFlatMap(private val interactor: NewsListInteractor) {

    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, alert: NewsListAction.SubscribeNewsAlert) {
        collector.emitAll(interactor.subscribeToRealTimeNewsAlerts())
    }

}
