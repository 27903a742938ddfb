package com.vallelix.module.data.model.api.websocket

import com.google.gson.annotations.SerializedName
import com.vallelix.module.data.model.api.response.UserResponse

/**
 * A task event on the account channel "tasks:<accountEid>". completedBy carries only the eid of
 * the user on a completion; numNewTasks is the badge count of the tasks menu entry.
 */
data class TaskPayload(
    val event: Event?,
    val taskEid: String,
    val createdBy: String? = null,
    val completedBy: UserResponse? = null,
    val numNewTasks: Int = 0,
) {
    /**
     * Gson matches the lowercase wire value; any other value leaves event null.
     */
    enum class Event {
        @SerializedName("created")
        CREATED,

        @SerializedName("deleted")
        DELETED,

        @SerializedName("completed")
        COMPLETED,

        @SerializedName("ongoing")
        ONGOING,
    }
}
