/*
 * Emits the single LoadingStarted result that marks the start of a load.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.emitLoadingStarted() {
    emit(GroupSelectionResult.LoadingStarted)
}
