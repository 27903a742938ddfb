/*
 * Makes one search hit out of an update message by interface delegation to author, body, date and
 * editable views. Only eid, type and permissions are stored from the message model.
 * fromLegacyMessage builds all five parts from a single MessageResponse, so they stay consistent
 * with one update.
 */
package com.vallelix.usecase.model

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.EditableModel
import com.vallelix.module.data.model.domain.HasAuthorModel
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasDateModel
import com.vallelix.module.data.model.domain.LegacyEditableModel
import com.vallelix.module.data.model.domain.LegacyHasAuthorModel
import com.vallelix.module.data.model.domain.LegacyHasBodyModel
import com.vallelix.module.data.model.domain.LegacyHasDateModel
import com.vallelix.module.data.model.domain.LegacyMessageModel
import com.vallelix.module.data.model.domain.MessageModel

/**
 * Search result for an update: its author, body and dates.
 */
data class SearchUpdateModel(
    val messageModel: MessageModel,
    val hasAuthorModel: HasAuthorModel,
    val hasBodyModel: HasBodyModel,
    val hasDateModel: HasDateModel,
    val editableModel: EditableModel,
) : SearchModelData(),
    MessageModel by messageModel,
    HasAuthorModel by hasAuthorModel,
    HasBodyModel by hasBodyModel,
    HasDateModel by hasDateModel,
    EditableModel by editableModel {

    // Members that more than one delegate declares are taken from the message model.
    override val eid: String = messageModel.eid
    /**
     * Assigned once at construction, a snapshot of messageModel rather than a forward on each
     * read.
     */
    override val type: MessageModel.Type = messageModel.type
    /**
     * The same snapshot rule applies here.
     */
    override val permissions: String = messageModel.permissions

    /**
     * equals, hashCode and copy use only the constructor views. A copy with a different
     * messageModel reruns the initializers and refreshes eid, type and permissions.
     */
    companion object {
        /**
         * All five views wrap the same message.
         */
        fun fromLegacyMessage(message: MessageResponse) =
            SearchUpdateModel(
                messageModel = LegacyMessageModel(message),
                hasAuthorModel = LegacyHasAuthorModel(message),
                hasBodyModel = LegacyHasBodyModel(message),
                hasDateModel = LegacyHasDateModel(message),
                editableModel = LegacyEditableModel(message),
            )
    }
}
