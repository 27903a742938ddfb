/*
 * Passes only SelectFilter actions downstream. Null and any other value are dropped, so the
 * downstream collector sees only that typed subset.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorSelectFilterCollector(
    private val downstream: FlowCollector<NewsListAction.SelectFilter>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (value) {
        is NewsListAction.SelectFilter -> downstream.emit(value)
        else -> Unit
    }
}
