/*
 * Emits the LoadingStarted object into a GlobalSearchTypeResult flow, suspending until the
 * collector handles it.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GlobalSearchTypeResult>.emitLoadingStarted() {
    emit(GlobalSearchTypeResult.LoadingStarted)
}
