/*
 * Loads one page of groups under a parent group for the people filter and reports its progress as
 * GroupSelectionResult values. invoke emits LoadingStarted, resolves the collection type and
 * parent eid, runs getGroupsUseCase once, then emits HasMore followed by LoadingFinished. Only the
 * page's hasMore flag reaches the collector. If a lookup throws, the error propagates and
 * LoadingFinished is not emitted.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.extensions.filterSome
import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.ui.models.RootGroupEid
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class LoadGroupsFlow(
    private val action: GroupSelectionAction.LoadGroups,
    private val interactor: GroupSelectionForPeopleFilterInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<GroupSelectionResult>) {
        collector.emit(GroupSelectionResult.LoadingStarted)
        // A root group has no parent group model; otherwise the parent group decides the collection type.
        val (collectionType, parentGroupEid) = if (RootGroupEid.parse(action.parentGroupEid) != null) {
            interactor.getGroupCollectionTypeForRootGroup(action.parentGroupEid) to null
        } else {
            // Suspends until the group flow yields a value that passes filterSome, then uses only
            // that first value.
            interactor.groupRepository.getGroupFlow(action.parentGroupEid).filterSome().first()
                .let { interactor.getGroupCollectionType(it.groupType) to it.eid }
        }

        // Asks for 20 groups starting at action.offset; first() takes a single emission of the use
        // case's flow and stops collecting it.
        val groups = interactor.getGroupsUseCase.execute(
            interactor.networkEid,
            collectionType,
            parentGroupEid,
            offset = action.offset,
            count = 20
        ).first()
        val hasMoreResult = GroupSelectionResult.HasMore(groups.hasMore)
        collector.emit(hasMoreResult)
        collector.emit(GroupSelectionResult.LoadingFinished)
    }
}
