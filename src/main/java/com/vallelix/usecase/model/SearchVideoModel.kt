package com.vallelix.usecase.model

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.HasDateModel
import com.vallelix.module.data.model.domain.LegacyHasDateModel
import com.vallelix.module.data.model.domain.LegacyMessageModel
import com.vallelix.module.data.model.domain.LegacyVideoModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.VideoModel
import java.util.Date

/**
 * It handles three data sources: MessageModel, VideoModel and HasDateModel interface
 * @see com.vallelix.module.data.model.domain.VideoModel
 *
 * VideoModel and HasDateModel calls are dispatched to the provided data source objects;
 * the message fields are read once at construction.
 */
data class SearchVideoModel(
    val messageModel: MessageModel,
    val videoModel: VideoModel,
    val hasDateModel: HasDateModel,
) : SearchModelData(),
    MessageModel by messageModel,
    VideoModel by videoModel,
    HasDateModel by hasDateModel {

    /**
     * These three members exist in both delegated interfaces, so Kotlin requires an explicit
     * override; they are fixed to the message model's values when constructed.
     */
    override val eid: String = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    /**
     * Later changes to messageModel are not reflected here, unlike the delegated members.
     */
    override val permissions: String = messageModel.permissions

    companion object {
        /**
         * One response backs all three delegates, so message, video and date data stay consistent.
         */
        fun fromLegacyMessage(message: MessageResponse) =
            SearchVideoModel(
                messageModel = LegacyMessageModel(message),
                videoModel = LegacyVideoModel(message),
                hasDateModel = LegacyHasDateModel(message)
            )
    }
}
