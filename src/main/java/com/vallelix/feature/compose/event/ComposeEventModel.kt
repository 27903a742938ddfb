/*
 * Holds the state of an event being composed and turns it into an EventRequest for the API.
 * toEventRequest builds the request from private helpers: the recipient list, the optional header
 * attachment, the event timing and location, and an HTML-escaped body. The recipient helpers
 * return new lists and leave this model unchanged, so callers must copy those lists into a new
 * instance.
 */
package com.vallelix.feature.compose.event

import android.content.Context
import android.text.TextUtils
import com.vallelix.extensions.DATE_FORMATTER_YEAR_MONTH_DAY
import com.vallelix.extensions.TIME_FORMATTER_24
import com.vallelix.extensions.empty
import com.vallelix.module.data.model.api.request.DateTimeDetails
import com.vallelix.module.data.model.api.request.Event
import com.vallelix.module.data.model.api.request.EventRequest
import com.vallelix.module.data.model.api.request.Location
import com.vallelix.module.data.model.api.request.MessageAttachmentRequest
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import java.time.LocalDateTime
import java.time.ZoneId
import nl.vallelix.libema.R

data class ComposeEventModel(
    val eid: String,
    val recipients: List<RecipientModel> = listOf(),
    val title: String = String.empty(),
    val body: String? = String.empty(),
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val headerAttachmentEid: String? = null,
    val location: String = String.empty(),
    val isAllDay: Boolean,
    val headerBackgroundUrl: String? = null,
    val isCommentable: Boolean = false,
    val isReactable: Boolean = false
) {
    /**
     * With no recipients this shows a prompt, and with one it shows that recipient's name.
     * Otherwise it shows the count, so three recipients give "3 " followed by the list title.
     */
    fun getRecipientName(context: Context): String {
        return when {
            recipients.isEmpty() -> context.getString(R.string.SELECT_AUDIENCE)
            recipients.size == 1 -> recipients.lastOrNull()?.name.orEmpty()
            else -> "${recipients.size} ${context.getString(R.string.RECIPIENTS_LIST_TITLE)}"
        }
    }

    /**
     * Returns a new list holding only eventRecipient, so the current recipients are replaced
     * rather than merged, and this model keeps its old list.
     */
    fun addRecipients(eventRecipient: List<RecipientModel>): List<RecipientModel> = recipients.toMutableList().apply {
        clear()
        addAll(eventRecipient)
    }

    fun clearRecipients(): List<RecipientModel> = recipients.toMutableList().apply {
        clear()
    }

    /**
     * The body is HTML-escaped and wrapped in a paragraph tag, so a null body is sent as
     * "<p></p>".
     */
    fun toEventRequest(networkEid: String, isSeparateCommentsAndReaction: Boolean): EventRequest {
        return EventRequest(
            type = MessageModel.Type.EVENT.type,
            isCommentable = isCommentable,
            isReactable = isReactable,
            title = title,
            recipients = getEventRecipients(networkEid),
            headerBackground = getHeaderBackground(),
            event = getEvent(),
            content = "<p>${body?.let { TextUtils.htmlEncode(it) } ?: String.empty()}</p>"
        )
    }

    private fun getHeaderBackground() = headerAttachmentEid?.let {
        MessageAttachmentRequest(eid = it)
    }

    private fun getEvent(): Event {
        // All-day events are sent to the API with the end date moved one day forward
        val endDateRequest = if (isAllDay) {
            // For example, an all-day event ending on the 5th is sent with an end date of the 6th.
            endDate.plusDays(1)
        } else {
            endDate
        }
        // Both dates carry the device's default zone id, and all-day events send null times so
        // that only the dates count.
        return Event(
            startDateTime = DateTimeDetails(
                date = DATE_FORMATTER_YEAR_MONTH_DAY.format(startDate),
                time = getStartTime(),
                timeZone = ZoneId.systemDefault().id
            ),
            endDateTime = DateTimeDetails(
                date = DATE_FORMATTER_YEAR_MONTH_DAY.format(endDateRequest),
                time = getEndTime(),
                timeZone = ZoneId.systemDefault().id
            ),
            isAllday = isAllDay,
            location = Location(
                location
            )
        )
    }

    private fun getStartTime() =
        if (isAllDay) {
            null
        } else {
            TIME_FORMATTER_24.format(startDate)
        }

    private fun getEndTime() =
        if (isAllDay) {
            null
        } else {
            TIME_FORMATTER_24.format(endDate)
        }

    /**
     * A recipient whose eid equals networkEid is sent with the network type, and every other
     * recipient keeps its own type.
     */
    private fun getEventRecipients(networkEid: String): List<MessageRecipientRequest> = recipients.map {
        MessageRecipientRequest(
            eid = it.eid,
            type = if (networkEid == it.eid) {
                RecipientType.NETWORK.type
            } else {
                it.type.type
            }
        )
    }
}
