/*
 * Handles a LoadDefaultRecipient action by passing every result of the interactor's
 * default-recipient group flow to the collector, in order.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadDefaultRecipientFlatMap(private val interactor: NewsListInteractor) {

    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, recipient: NewsListAction.LoadDefaultRecipient) {
        collector.emitAll(interactor.loadDefaultRecipientGroups(recipient))
    }

}
