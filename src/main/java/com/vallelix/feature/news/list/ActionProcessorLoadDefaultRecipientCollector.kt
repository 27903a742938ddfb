/*
 * Passes only LoadDefaultRecipient actions to the typed downstream collector. Null and every other
 * value are ignored, and no error is raised.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorLoadDefaultRecipientCollector(
    private val downstream: FlowCollector<NewsListAction.LoadDefaultRecipient>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (value) {
        is NewsListAction.LoadDefaultRecipient -> downstream.emit(value)
        else -> Unit
    }
}
