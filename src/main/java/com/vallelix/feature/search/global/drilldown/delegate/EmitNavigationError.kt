/*
 * Wraps any throwable in a GlobalSearchTypeResult.Error and emits it downstream.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GlobalSearchTypeResult>.emitNavigationError(e: Throwable) {
    emit(GlobalSearchTypeResult.Error(e))
}
