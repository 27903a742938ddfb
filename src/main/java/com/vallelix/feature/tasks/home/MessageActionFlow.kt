/*
 * Hands the whole incoming action flow to the message-actions delegate's processor and returns
 * whatever result flow that processor produces.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import kotlinx.coroutines.flow.Flow

internal fun TasksInteractor.messageActionFlow(
    action: MessageDetailAction,
    actionFlow: Flow<MessageDetailAction>,
): Flow<TasksResult> {
    return messageActionsInteractorDelegate.actionProcessor(actionFlow)
}
