/*
 * Maps a caught failure to a single Error result, passing the throwable on unchanged.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

private suspend fun navigateToFeedbackErrorTransform(collector: FlowCollector<GlobalSearchTypeResult>, e: Throwable) {
    collector.emit(GlobalSearchTypeResult.Error(e))
}
