/*
 * Makes one search hit out of an event message by delegating to message, title and date views. All
 * three are built from one MessageResponse, and eid, type and permissions are stored from the
 * message view when the model is constructed.
 */
package com.vallelix.usecase.model

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.HasDateModel
import com.vallelix.module.data.model.domain.HasTitleModel
import com.vallelix.module.data.model.domain.LegacyHasDateModel
import com.vallelix.module.data.model.domain.LegacyHasTitleModel
import com.vallelix.module.data.model.domain.LegacyMessageModel
import com.vallelix.module.data.model.domain.MessageModel

/**
 * Search result for an event: its title and creation date.
 */
data class SearchEventModel(
    val messageModel: MessageModel,
    val hasTitleModel: HasTitleModel,
    val hasDateModel: HasDateModel,
) : SearchModelData(),
    MessageModel by messageModel,
    HasTitleModel by hasTitleModel,
    HasDateModel by hasDateModel {

    // Members that more than one delegate declares are taken from the message model.
    override val eid: String = messageModel.eid
    /**
     * A value fixed at construction; later changes in messageModel are not seen.
     */
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    /**
     * equals, hashCode and copy use only the three constructor views. A copy with a new
     * messageModel recomputes the stored fields.
     */
    companion object {
        /**
         * Every view wraps the same message.
         */
        fun fromLegacyMessage(message: MessageResponse) =
            SearchEventModel(
                messageModel = LegacyMessageModel(message),
                hasTitleModel = LegacyHasTitleModel(message),
                hasDateModel = LegacyHasDateModel(message),
            )
    }
}
