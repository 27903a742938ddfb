/*
 * Reports a failed root screen load with the same two results in order: LoadingFailed, then Error
 * wrapping the throwable.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionResult

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.handleRootScreenError(throwable: Throwable) {
    emit(GroupSelectionResult.LoadingFailed)
    emit(GroupSelectionResult.Error(throwable))
}
