/*
 * Adapts a GroupMetaModel collector into a GroupsListResult one, so each incoming meta model is
 * emitted downstream as HasMoreChanged carrying its hasMore flag.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.usecase.GroupMetaModel
import kotlinx.coroutines.flow.FlowCollector

internal class HasMoreCollector(
    private val collector: FlowCollector<GroupsListResult>
) : FlowCollector<GroupMetaModel> {
    override suspend fun emit(value: GroupMetaModel) {
        collector.emit(GroupsListResult.HasMoreChanged(value.hasMore))
    }
}
