/*
 * Emits a single GroupMetaModel, built with true as its only argument, to the receiving collector.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.usecase.GroupMetaModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupMetaModel>.emitDepartmentsFallback() {
    emit(GroupMetaModel(true))
}
