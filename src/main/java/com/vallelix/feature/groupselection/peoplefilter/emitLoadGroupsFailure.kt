/*
 * Reports a failed groups load as two results in order: LoadingFailed first, then Error carrying
 * the cause.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.emitLoadGroupsFailure(e: Throwable) {
    emit(GroupSelectionResult.LoadingFailed)
    emit(GroupSelectionResult.Error(e))
}
