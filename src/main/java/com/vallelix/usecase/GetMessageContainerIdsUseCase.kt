/*
 * Picks the container ids a message belongs to from its type and its first recipient.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.feed.FeedFilter

class GetMessageContainerIdsUseCase {

    fun execute(message: MessageResponse, networkEid: String): Array<String> {
        // A single recipient wins over the list; with neither, every branch below falls through to
        // an empty array.
        val recipient = message.embedded?.recipient ?: message.embedded?.recipients?.firstOrNull()

        if (message.messageType == MessageModel.Type.COMMENT.type || message.messageType == MessageModel.Type.PRIVATE.type) {
            return arrayOf()
        } else if (recipient?.type == "group") {
            return arrayOf(networkEid, recipient.eid)
        } else if (recipient?.type == "user") {
            return arrayOf(recipient.eid)
        } else if (recipient?.type == "network") {
            val feed = FeedFilter.getFeedFilterForMessageType(MessageModel.Type.fromLegacy(message.messageType))
            if (feed != null) {
                // Network posts whose type maps to a feed filter also get that feed's timeline id
                // after the network id.
                return arrayOf(recipient.eid, FeedFilter.getTimelineContainerId(feed, recipient.eid))
            }
            return arrayOf(recipient.eid)
        }
        return arrayOf()
    }
}
