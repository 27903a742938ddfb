/*
 * Wraps the given throwable in GroupSelectionResult.Error and emits it downstream, with the same
 * body as emitGroupsError.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionResult

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.emitRootScreenError(e: Throwable) {
    emit(GroupSelectionResult.Error(e))
}
