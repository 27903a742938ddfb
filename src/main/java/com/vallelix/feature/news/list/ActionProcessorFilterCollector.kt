package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only NewsListAction values to the wrapped collector and silently drops every other
 * value, including nulls.
 */
internal class ActionProcessorFilterCollector(
    private val collector: FlowCollector<NewsListAction>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is NewsListAction) {
            collector.emit(value)
        }
    }
}
