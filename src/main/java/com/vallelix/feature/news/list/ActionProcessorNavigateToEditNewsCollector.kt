/*
 * Passes only NavigateToEditNews actions to the typed downstream collector. Null and every other
 * value are ignored, and no error is raised.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorNavigateToEditNewsCollector(
    private val downstream: FlowCollector<NewsListAction.NavigateToEditNews>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (value) {
        is NewsListAction.NavigateToEditNews -> downstream.emit(value)
        else -> Unit
    }
}
