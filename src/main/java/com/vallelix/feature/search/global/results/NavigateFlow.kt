/*
 * Builds a cold flow that emits one Navigate result for this target on each collection.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.SearchNavigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun SearchNavigation.toNavigateFlow(): Flow<GlobalSearchResultsResult> = flow {
    emit(GlobalSearchResultsResult.Navigate(this@toNavigateFlow))
}
