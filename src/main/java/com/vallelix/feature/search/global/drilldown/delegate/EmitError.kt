/*
 * Wraps a thrown error in GlobalSearchTypeResult.Error and emits it to this collector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GlobalSearchTypeResult>.emitError(e: Throwable) {
    emit(GlobalSearchTypeResult.Error(e))
}
