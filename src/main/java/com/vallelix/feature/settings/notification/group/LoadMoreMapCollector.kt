/*
 * Adapts a result collector to take GroupMetaModel values, forwarding each value's hasMore flag as
 * HasMoreChanged and dropping every other field.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.usecase.GroupMetaModel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreMapCollector(
    private val downstream: FlowCollector<GroupNotificationSettingsResult>
) : FlowCollector<GroupMetaModel> {
    override suspend fun emit(value: GroupMetaModel) {
        downstream.emit(GroupNotificationSettingsResult.HasMoreChanged(value.hasMore))
    }
}
