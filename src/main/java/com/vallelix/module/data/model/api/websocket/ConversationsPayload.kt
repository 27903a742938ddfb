package com.vallelix.module.data.model.api.websocket

import com.google.gson.annotations.SerializedName

/**
 * A message event on the account channel "messages:<accountEid>", for the conversation and
 * network it names.
 */
data class ConversationsPayload(
    val event: Event?,
    val networkEid: String,
    val conversationEid: String,
    val messageEid: String,
) {
    /**
     * Gson matches the lowercase wire value; any other value leaves event null.
     */
    enum class Event {
        @SerializedName("created")
        CREATED,

        @SerializedName("deleted")
        DELETED,

        @SerializedName("left")
        LEFT,
    }
}
