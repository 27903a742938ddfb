/*
 * Makes one search hit out of a file message by delegating to a message view and a file view. Both
 * are built from the same MessageResponse, and eid, type and permissions are stored from the
 * message view.
 */
package com.vallelix.usecase.model

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.LegacyFileModel
import com.vallelix.module.data.model.domain.LegacyMessageModel
import com.vallelix.module.data.model.domain.MessageModel

/**
 * Search result for a document (a file message).
 */
data class SearchDocumentModel(
    val messageModel: MessageModel,
    val fileModel: FileModel,
) : SearchModelData(),
    MessageModel by messageModel,
    FileModel by fileModel {

    // Members that both delegates declare are taken from the message model.
    override val eid: String = messageModel.eid
    /**
     * Read once at construction, a snapshot of messageModel.
     */
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    /**
     * copy with another messageModel reruns the initializers and refreshes eid, type and
     * permissions.
     */
    companion object {
        /**
         * Both views wrap the same message.
         */
        fun fromLegacyMessage(message: MessageResponse) =
            SearchDocumentModel(
                messageModel = LegacyMessageModel(message),
                fileModel = LegacyFileModel(message),
            )
    }
}
