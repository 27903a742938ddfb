/*
 * Narrows a NewsListAction flow to its InitRecipient actions. Each collect subscribes to the
 * source through a new filtering collector.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitRecipientFilterFlow<T : NewsListAction.InitRecipient>(private val flow: Flow<NewsListAction>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(InitRecipientFilterCollector(collector))
    }

}
