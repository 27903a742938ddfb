/*
 * Reports a failed group load by emitting LoadingFailed first, then an Error result carrying the
 * throwable.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionResult

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.handleLoadGroupsError(throwable: Throwable) {
    emit(GroupSelectionResult.LoadingFailed)
    emit(GroupSelectionResult.Error(throwable))
}
