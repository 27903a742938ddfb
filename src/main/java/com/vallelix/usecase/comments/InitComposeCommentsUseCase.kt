/*
 * Builds the title and mention setting for composing a comment on a message, reading the message
 * from the local store and emitting the result through a cold flow.
 */
package com.vallelix.usecase.comments

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.IDBHandler
import com.vallelix.usecase.StringProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InitComposeCommentsUseCase(
    private val dbHandler: IDBHandler,
    private val stringProvider: StringProvider,
) {
    fun execute(parentEid: String): Flow<ComposeCommentData> {
        // Nothing runs until the flow is collected, and if no message matches parentEid the flow
        // completes without emitting.
        return flow {
            val sourceMessageModel = dbHandler.getMessage(parentEid)
            if (sourceMessageModel != null) {
                // The !! throws if the provider returns null, and that error reaches the flow's
                // collector.
                val composeTitle = stringProvider.getComposeCommentTitle(
                    sourceMessageModel.messageType,
                    sourceMessageModel.title,
                    sourceMessageModel.embedded?.author,
                )!!
                val isMentioningEnabled = sourceMessageModel.messageType != MessageModel.Type.TASK.type

                emit(ComposeCommentData(composeTitle, isMentioningEnabled))
            }
        }
    }

    data class ComposeCommentData(
        val composeTitle: String,
        val isMentioningEnabled: Boolean,
    )
}
