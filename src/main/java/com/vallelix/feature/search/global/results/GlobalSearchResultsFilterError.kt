/*
 * Reports a failure downstream by emitting it wrapped as an Error result.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalSearchResultsResult>.emitFilterError(e: Throwable) {
    emit(GlobalSearchResultsResult.Error(e))
}
