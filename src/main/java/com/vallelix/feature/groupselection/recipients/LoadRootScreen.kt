/*
 * Builds the root screen by running its parts concurrently inside a coroutineScope, emitting
 * LoadingFinished only after all of them return.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.feature.groupselection.util.GroupSelectionMapper

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.loadRootScreen(
    action: GroupSelectionAction.LoadRootScreen,
    interactor: GroupSelectionForRecipientPickerInteractor
) {
    val messageType = GroupSelectionMapper.getMessageTypeByCollectionType(action.type)
    // coroutineScope waits for every child and rethrows a child's failure, so an error skips
    // LoadingFinished.
    coroutineScope {
        loadRootScreenParts(interactor, messageType)
    }
    emit(GroupSelectionResult.LoadingFinished)
}
