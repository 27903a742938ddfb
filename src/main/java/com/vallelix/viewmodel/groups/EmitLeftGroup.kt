/*
 * Emits the GroupsListResult.LeftGroup object, which carries no data, to the receiving collector.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupsListResult>.emitLeftGroup() {
    emit(GroupsListResult.LeftGroup)
}
