/*
 * Forwards the thread's parent message to the collector as a RestrictableModel, or null when it is
 * not one; nothing is emitted without a parent eid.
 */
package com.vallelix.feature.threads

import com.vallelix.extensions.filterSome
import com.vallelix.feature.threads.CommentThreadAction
import com.vallelix.module.data.model.domain.RestrictableModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal suspend fun ThreadInteractor.checkIfLocked(
    action: CommentThreadAction.LoadData,
    collector: FlowCollector<Any?>
) {
    // Only a thread with a parent message can be restricted by it
    action.parentEid?.let {
        // Collecting here suspends this call for as long as the repository flow keeps emitting.
        messageRepository.getMessageByEidFlow(it)
            .filterSome()
            .map { messageModel -> messageModel as? RestrictableModel }
            .collect(collector)
    }
}
