/*
 * Loads one batch of recipient groups through the interactor's use case and wraps the result in
 * HasMore, between LoadingStarted and LoadingFinished results.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.feature.groupselection.util.GroupSelectionMapper

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.loadGroups(
    action: GroupSelectionAction.LoadGroups,
    interactor: GroupSelectionForRecipientPickerInteractor
) {
    emit(GroupSelectionResult.LoadingStarted)
    // The parent eid is passed only when the interactor says it is not the root, otherwise null;
    // offset passes through unchanged. If execute throws, LoadingFinished is never emitted.
    emit(
        GroupSelectionResult.HasMore(
            interactor.loadRecipientGroupsUseCase.execute(
                GroupSelectionMapper.getMessageTypeByCollectionType(action.type),
                interactor.getGroupRecipientType(action.parentGroupEid),
                action.parentGroupEid.takeIf { !interactor.isGroupEidRoot(action.parentGroupEid) },
                action.offset
            )
        )
    )
    emit(GroupSelectionResult.LoadingFinished)
}
