package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body that creates or edits an event message. The flags map to JSON keys without the "is" prefix,
 * as in NewMessageRequest.
 */
data class EventRequest(
    @SerializedName("messageType") val type: String,
    @SerializedName("commentable") val isCommentable: Boolean,
    @SerializedName("reactable") val isReactable: Boolean,
    val title: String,
    val recipients: List<MessageRecipientRequest>,
    val headerBackground: MessageAttachmentRequest?,
    val event: Event,
    @SerializedName("body") val content: String,
)

data class Event(
    val startDateTime: DateTimeDetails,
    val endDateTime: DateTimeDetails,
    @SerializedName("allDay") val isAllday: Boolean,
    val location: Location,
)

/**
 * A local date ("yyyy-MM-dd") with its time ("HH:mm", null for all-day events) and zone id.
 */
data class DateTimeDetails(
    val date: String,
    val time: String?,
    val timeZone: String,
)

data class Location(
    @SerializedName("description") val name: String,
)
