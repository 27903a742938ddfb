/*
 * Passes only NavigateToComposeNews actions to the typed downstream collector. Null and every
 * other value are ignored, and no error is raised.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorNavigateToComposeNewsCollector(
    private val downstream: FlowCollector<NewsListAction.NavigateToComposeNews>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (value) {
        is NewsListAction.NavigateToComposeNews -> downstream.emit(value)
        else -> Unit
    }
}
