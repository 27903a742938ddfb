/*
 * Makes one search hit out of an image message by delegating to message, image and date views. All
 * three are built from the same MessageResponse, and eid, type and permissions are stored once
 * from the message view.
 */
package com.vallelix.usecase.model

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.HasDateModel
import com.vallelix.module.data.model.domain.ImageModel
import com.vallelix.module.data.model.domain.LegacyHasDateModel
import com.vallelix.module.data.model.domain.LegacyImageModel
import com.vallelix.module.data.model.domain.LegacyMessageModel
import com.vallelix.module.data.model.domain.MessageModel

/**
 * Search result for an image message.
 */
data class SearchImageModel(
    val messageModel: MessageModel,
    val imageModel: ImageModel,
    val hasDateModel: HasDateModel,
) : SearchModelData(),
    MessageModel by messageModel,
    ImageModel by imageModel,
    HasDateModel by hasDateModel {

    // Members that more than one delegate declares are taken from the message model.
    override val eid: String = messageModel.eid
    /**
     * Assigned in the constructor, so this is a snapshot rather than a forward to messageModel.
     */
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    /**
     * copy with another messageModel reruns these initializers, and equals compares only the
     * constructor views.
     */
    companion object {
        /**
         * All three views wrap the same message.
         */
        fun fromLegacyMessage(message: MessageResponse) =
            SearchImageModel(
                messageModel = LegacyMessageModel(message),
                imageModel = LegacyImageModel(message),
                hasDateModel = LegacyHasDateModel(message),
            )
    }
}
