package com.vallelix.module.data.model.api.websocket

import com.google.gson.annotations.SerializedName

/**
 * A news event on the account channel "alerts:<accountEid>"; type tells how a duplication ended.
 */
data class NewsPayload(
    val event: Event?,
    val type: EventType?,
    val newsEid: String? = null,
) {
    /**
     * Gson matches the lowercase wire value; any other value leaves event null.
     */
    enum class Event {
        @SerializedName("duplication")
        DUPLICATION,
    }

    enum class EventType {
        @SerializedName("duplication_succeeded")
        DUPLICATION_SUCCEEDED,

        @SerializedName("duplication_failed")
        DUPLICATION_FAILED,
    }
}
