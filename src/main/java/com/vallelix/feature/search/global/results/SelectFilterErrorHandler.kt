/*
 * Reports a caught failure as one Error result on the given collector; the exception is not
 * rethrown.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

internal class SelectFilterErrorHandler() {

    suspend operator fun invoke(
        collector: FlowCollector<GlobalSearchResultsResult>,
        e: Throwable
    ) {
        with(collector) { emit(GlobalSearchResultsResult.Error(e)) }
    }
}
