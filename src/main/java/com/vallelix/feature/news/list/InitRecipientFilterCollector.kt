/*
 * Forwards only InitRecipient actions from a NewsListAction stream to the wrapped collector, and
 * drops all other actions.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

internal class InitRecipientFilterCollector<T : NewsListAction.InitRecipient>(private val collector: FlowCollector<T>) : FlowCollector<NewsListAction> {

    override suspend fun emit(value: NewsListAction) {
        if (value is NewsListAction.InitRecipient) {
            collector.emit(value as T)
        }
    }

}
