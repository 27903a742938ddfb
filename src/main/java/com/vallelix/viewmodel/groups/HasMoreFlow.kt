/*
 * Maps a GroupMetaModel flow to GroupsListResult lazily: collecting this flow collects source
 * through HasMoreCollector, one HasMoreChanged per meta model.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.usecase.GroupMetaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasMoreFlow(private val source: Flow<GroupMetaModel>) : Flow<GroupsListResult> {
    override suspend fun collect(collector: FlowCollector<GroupsListResult>) {
        source.collect(HasMoreCollector(collector))
    }
}
