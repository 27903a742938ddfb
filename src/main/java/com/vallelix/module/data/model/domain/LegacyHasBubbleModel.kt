/*
 * Turns a response's bubble block into a BubbleModel. Each response reason maps to the domain
 * reason of the same name, and the date becomes a java.util.Date through its Instant.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.util.Date

internal class LegacyHasBubbleModel(message: MessageResponse) : HasBubbleModel,
    MessageModel by LegacyMessageModel(message) {
    /**
     * A bubble without a date counts as no bubble.
     */
    override val bubble: BubbleModel? = message.bubble?.let { bubble ->
        bubble.date?.let { date ->
            BubbleModel(
                reason = when (bubble.reason) {
                    MessageResponse.BubbleReason.NEW_COMMENT -> BubbleModel.Reason.NEW_COMMENT
                    MessageResponse.BubbleReason.DATE_TIME_CHANGE -> BubbleModel.Reason.DATE_TIME_CHANGE
                    MessageResponse.BubbleReason.LOCATION_CHANGED -> BubbleModel.Reason.LOCATION_CHANGED
                    MessageResponse.BubbleReason.DETAILS_CHANGED -> BubbleModel.Reason.DETAILS_CHANGED
                    MessageResponse.BubbleReason.POLL_ENDED -> BubbleModel.Reason.POLL_ENDED
                    MessageResponse.BubbleReason.POLL_REACTIVATED -> BubbleModel.Reason.POLL_REACTIVATED
                    // A bubble with a date but no reason still counts, with a null reason. A
                    // missing date, by contrast, drops the whole bubble.
                    null -> null
                },
                bubbled = Date.from(date.toInstant()),
            )
        }
    }
}
