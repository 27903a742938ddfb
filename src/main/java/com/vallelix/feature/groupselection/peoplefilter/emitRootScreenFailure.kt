/*
 * Reports a root screen failure with the same two results in order: LoadingFailed, then Error
 * wrapping the cause.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.emitRootScreenFailure(e: Throwable) {
    emit(GroupSelectionResult.LoadingFailed)
    emit(GroupSelectionResult.Error(e))
}
