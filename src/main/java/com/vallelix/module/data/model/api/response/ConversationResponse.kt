/*
 * Gson model of one conversation: its type, participant and unread counts, start time and last
 * update time.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A conversation with its participants and last message under "_embedded".
 */
data class ConversationResponse(
    @SerializedName("EID")
    val eid: String,
    val title: String?,
    val iconThumbnailUrl: String?,
    val conversationType: ConversationType,
    val numParticipants: Int,
    val numUnreadMessages: Int,
    val started: Date,
    val lastUpdated: Date,
    @SerializedName("_embedded")
    val embedded: Embedded,
) {
    /**
     * Every field has a default, so Kotlin adds a no-argument constructor; without participants or
     * lastMessage, Gson leaves an empty list and null.
     */
    data class Embedded(
        val participants: List<UserResponse> = emptyList(),
        val lastMessage: MessageResponse? = null,
    )

    enum class ConversationType {
        @SerializedName("one_on_one")
        ONE_ON_ONE,

        @SerializedName("group")
        GROUP,
    }
}
