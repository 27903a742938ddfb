/*
 * Turns a message type into the content-type label attached to analytics events.
 */
package com.vallelix.usecase.kvi

import com.vallelix.module.data.model.domain.MessageModel

object AnalyticsMapper {

    fun getAnalyticsContentType(messageType: MessageModel.Type): String {
        return when (messageType) {
            MessageModel.Type.EVENT -> "Event"
            // Both update kinds share one label, so analytics cannot tell them apart.
            MessageModel.Type.UPDATE, MessageModel.Type.APP_UPDATE -> "Update"
            MessageModel.Type.POLL -> "Poll"
            MessageModel.Type.NEWS -> "News"
            MessageModel.Type.COMMENT -> "Comment"
            MessageModel.Type.TASK -> "Task"
            else -> ""
        }
    }
}
