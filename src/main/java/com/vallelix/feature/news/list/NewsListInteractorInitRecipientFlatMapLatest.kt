/*
 * Handles an init-recipient action by forwarding every result of the interactor's initRecipients
 * flow to the given collector, suspending until that flow completes.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class NewsListInteractorInitRecipientFlatMapLatest(
    private val interactor: NewsListInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, recipient: NewsListAction.InitRecipient) = with(collector) {
        val flow = interactor.initRecipients(recipient)
        emitAll(flow)
    }
}
