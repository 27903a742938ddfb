/*
 * Makes one search hit out of a comment by Kotlin interface delegation, with each interface's
 * members forwarded to the object passed for it. Only eid, type and permissions are stored from
 * the message model. fromLegacyMessage builds every part from the same MessageResponse, so all
 * views describe one comment. It also reads the parent message's type when the response embeds it.
 */
package com.vallelix.usecase.model

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.EditableModel
import com.vallelix.module.data.model.domain.HasAuthorModel
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasDateModel
import com.vallelix.module.data.model.domain.HasParentModel
import com.vallelix.module.data.model.domain.LegacyEditableModel
import com.vallelix.module.data.model.domain.LegacyHasAuthorModel
import com.vallelix.module.data.model.domain.LegacyHasBodyModel
import com.vallelix.module.data.model.domain.LegacyHasDateModel
import com.vallelix.module.data.model.domain.LegacyHasParentModel
import com.vallelix.module.data.model.domain.LegacyMessageModel
import com.vallelix.module.data.model.domain.MessageModel

/**
 * Search result for a comment: its author, body and dates, and the message it belongs to.
 *
 * @property parentMessageType the type of that message, when the response embeds it
 */
data class SearchCommentModel(
    val messageModel: MessageModel,
    val hasAuthorModel: HasAuthorModel,
    val hasBodyModel: HasBodyModel,
    val hasDateModel: HasDateModel,
    val editableModel: EditableModel,
    val hasParentModel: HasParentModel,
    val parentMessageType: MessageModel.Type?,
) : SearchModelData(),
    MessageModel by messageModel,
    HasAuthorModel by hasAuthorModel,
    HasBodyModel by hasBodyModel,
    HasDateModel by hasDateModel,
    EditableModel by editableModel,
    HasParentModel by hasParentModel {

    // Members that more than one delegate declares are taken from the message model.
    override val eid: String = messageModel.eid
    /**
     * Assigned once in the constructor, so these values are a snapshot of messageModel at that
     * time rather than a forward on each read.
     */
    override val type: MessageModel.Type = messageModel.type
    /**
     * The same snapshot rule holds here: later changes to messageModel's permissions are not seen.
     */
    override val permissions: String = messageModel.permissions

    /**
     * As a data class, equals, hashCode and copy use only the constructor parameters. A copy with
     * another messageModel reruns the initializers and so refreshes eid, type and permissions.
     */
    companion object {
        /**
         * parentMessageType is null when embedded, its parent or the parent's messageType is null.
         * Otherwise MessageModel.Type.fromLegacy converts it.
         */
        fun fromLegacyMessage(message: MessageResponse) =
            SearchCommentModel(
                messageModel = LegacyMessageModel(message),
                hasAuthorModel = LegacyHasAuthorModel(message),
                hasBodyModel = LegacyHasBodyModel(message),
                hasDateModel = LegacyHasDateModel(message),
                editableModel = LegacyEditableModel(message),
                hasParentModel = LegacyHasParentModel(message),
                parentMessageType = message.embedded?.parent?.messageType?.let { MessageModel.Type.fromLegacy(it) },
            )
    }
}
