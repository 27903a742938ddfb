/*
 * Exposes just the OpenFilters actions of a NewsListAction flow by wrapping each downstream
 * collector in an OpenFiltersFilterCollector.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenFiltersFilterFlow<T : NewsListAction.OpenFilters>(private val flow: Flow<NewsListAction>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(OpenFiltersFilterCollector(collector))
    }

}
