/*
 * Holds one alert as decoded from JSON by kotlinx.serialization and implements IApiObject through
 * its eid and type fields. Related objects arrive under "_embedded" in the nested Embedded class,
 * and the alertType string maps to an AlertType constant. Every field with a default may be
 * missing from the input. The created field has no default and is marked @Contextual, so decoding
 * needs a ZonedDateTime serializer registered in the Json instance's serializers module.
 */
package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.IApiObject
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.ZonedDateTime

@Serializable
data class AlertResponse(
    @SerialName("EID") override val eid: String,
    override val type: String,
    @SerialName("_embedded") val embedded: Embedded? = null,
    val alertType: AlertType? = null,
    @SerialName("read") val isRead: Boolean = false,
    val body: String? = null,
    val appData: String? = null,
    @Contextual val created: ZonedDateTime,
    val numOriginators: Int = 0,
    val numCoalesced: Int = 0,
    val minutesBefore: Int = 0
) : IApiObject {

    /**
     * Returns a new instance in which only isRead differs and leaves the receiver unchanged. For
     * example, calling withIsRead(true) on an unread alert gives a read copy, and the original
     * stays unread.
     */
    fun withIsRead(isRead: Boolean) = copy(isRead = isRead)

    /**
     * Every member is nullable with a null default, so any subset of these related objects may be
     * present.
     */
    @Serializable
    data class Embedded(
        val app: AppForAlertsResponse? = null,
        val message: MessageForAlertsResponse? = null,
        val comment: CommentForAlertsResponse? = null,
        val originators: List<UserForAlertsResponse>? = null,
        val group: GroupForAlertsResponse? = null,
        val groups: List<GroupForAlertsResponse>? = null,
        val journey: JourneyForAlertsResponse? = null,
    )

    @Serializable
    enum class AlertType {
        // Decoding matches on the @SerialName string, not the constant name, and several names
        // differ. For example, "task_reminder_notification" maps to TASK_OVERDUE_REMINDER.
        // Renaming a constant keeps the wire format, but editing a @SerialName changes it.
        @SerialName("also_commented") ALSO_COMMENTED,
        @SerialName("like") LIKE,
        @SerialName("mention") MENTION,
        @SerialName("new_comment") NEW_COMMENT,
        @SerialName("new_reply_in_update") NEW_REPLY_IN_UPDATE,
        @SerialName("new_reply_in_thread") NEW_REPLY_IN_THREAD,
        @SerialName("new_update_to_user") NEW_UPDATE_TO_USER,
        @SerialName("message_unpinned") ALERT_MESSAGE_UNPINNED,
        @SerialName("message_pin_changed") ALERT_MESSAGE_PIN_CHANGED,
        @SerialName("added_to_groups") ADDED_TO_GROUPS,
        @SerialName("group_invitation") GROUP_INVITATION,
        @SerialName("group_invitation_acceptation") GROUP_INVITATION_ACCEPTATION,
        @SerialName("group_invitation_declination") GROUP_INVITATION_DECLINATION,
        @SerialName("group_membership_request") GROUP_MEMBERSHIP_REQUEST,
        @SerialName("group_membership_approval") GROUP_MEMBERSHIP_APPROVAL,
        @SerialName("group_membership_denial") GROUP_MEMBERSHIP_DENIAL,
        @SerialName("removed_from_groups") REMOVED_FROM_GROUPS,
        @SerialName("orphaned_group") ORPHANED_GROUP,
        @SerialName("app") APP,
        @SerialName("message_activity_comment") MESSAGE_ACTIVITY_COMMENT,
        @SerialName("video_processing_complete") VIDEO_PROCESSING_COMPLETE,
        @SerialName("event_invitation") EVENT_INVITATION,
        @SerialName("event_canceled") EVENT_CANCELED,
        @SerialName("event_date_time_changed") EVENT_DATE_TIME_CHANGED,
        @SerialName("event_location_changed") EVENT_LOCATION_CHANGED,
        @SerialName("event_details_changed") EVENT_DETAILS_CHANGED,
        @SerialName("event_reminder_notification") EVENT_REMINDER_NOTIFICATION,
        @SerialName("poll_created") ALERT_POLL_CREATED,
        @SerialName("poll_ended") ALERT_POLL_ENDED,
        @SerialName("scheduled_news_published") SCHEDULED_NEWS_PUBLISHED,
        @SerialName("duplication_process_succeeded") DUPLICATED_NEWS_SUCCESS,
        @SerialName("duplication_process_failed") DUPLICATED_NEWS_FAILED,
        @SerialName("task_created") TASK_CREATED,
        @SerialName("task_completed") TASK_COMPLETED,
        @SerialName("task_reminder_notification") TASK_OVERDUE_REMINDER,
        @SerialName("task_overdue_notification") TASK_OVERDUE,
        @SerialName("task_updated_by_none_author") TASK_UPDATED_BY_NON_AUTHOR,
        @SerialName("task_deleted_by_none_author") TASK_DELETED_BY_NON_AUTHOR,
        @SerialName("journey_participant_enrolled") JOURNEY_PARTICIPANT_ENROLLED,
        @SerialName("journey_failed_to_launch") JOURNEY_FAILED_TO_LAUNCH,
    }
}
