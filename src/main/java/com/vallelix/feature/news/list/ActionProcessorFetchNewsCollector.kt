/*
 * Passes only NewsListAction.FetchNews values to the typed downstream collector. Null and every
 * other value are dropped without error.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFetchNewsCollector(
    private val downstream: FlowCollector<NewsListAction.FetchNews>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (value) {
        is NewsListAction.FetchNews -> downstream.emit(value)
        else -> Unit
    }
}
