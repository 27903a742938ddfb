/*
 * Lists the notification types a user can configure, with each wire string written twice: in
 * @SerializedName and in value. Gson writes an enum map key with toString, which returns value,
 * but reads keys and values back through the enum adapter, which matches @SerializedName. Both
 * strings must therefore stay equal for every constant, or a key written out would not read back
 * as the same constant.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * A kind of notification, as the key of the device and user notification settings. toString gives
 * the wire value, which Gson uses for map keys.
 */
enum class NotificationTypeResponse(val value: String) {
    /**
     * A new type needs the same string in both places. For example, NEW_TIMELINE_UPDATE is
     * "new_timeline_update" both as a map key and as a value.
     */
    @SerializedName("new_timeline_update")
    NEW_TIMELINE_UPDATE("new_timeline_update"),

    @SerializedName("alert_new_update_to_user")
    ALERT_NEW_UPDATE_TO_USER("alert_new_update_to_user"),

    @SerializedName("alert_new_comment")
    ALERT_NEW_COMMENT("alert_new_comment"),

    @SerializedName("alert_also_commented")
    ALERT_ALSO_COMMENTED("alert_also_commented"),

    @SerializedName("alert_new_reply_in_update")
    ALERT_NEW_REPLY_IN_UPDATE("alert_new_reply_in_update"),

    @SerializedName("alert_new_reply_in_thread")
    ALERT_NEW_REPLY_IN_THREAD("alert_new_reply_in_thread"),

    @SerializedName("private_message")
    PRIVATE_MESSAGE("private_message"),

    @SerializedName("alert_mention")
    ALERT_MENTION("alert_mention"),

    @SerializedName("news")
    NEWS("news"),

    @SerializedName("alert_group_invitation")
    ALERT_GROUP_INVITATION("alert_group_invitation"),

    @SerializedName("alert_group_membership_approval")
    ALERT_GROUP_MEMBERSHIP_APPROVAL("alert_group_membership_approval"),

    @SerializedName("alert_group_membership_denial")
    ALERT_GROUP_MEMBERSHIP_DENIAL("alert_group_membership_denial"),

    @SerializedName("alert_group_membership_request")
    ALERT_GROUP_MEMBERSHIP_REQUEST("alert_group_membership_request"),

    @SerializedName("alert_added_to_groups")
    ALERT_ADDED_TO_GROUPS("alert_added_to_groups"),

    @SerializedName("alert_removed_from_groups")
    ALERT_REMOVED_FROM_GROUPS("alert_removed_from_groups"),

    @SerializedName("alert_event_canceled")
    ALERT_EVENT_CANCELED("alert_event_canceled"),

    @SerializedName("alert_event_date_time_changed")
    ALERT_EVENT_DATE_TIME_CHANGED("alert_event_date_time_changed"),

    @SerializedName("alert_event_details_changed")
    ALERT_EVENT_DETAILS_CHANGED("alert_event_details_changed"),

    @SerializedName("alert_event_invitation")
    ALERT_EVENT_INVITATION("alert_event_invitation"),

    @SerializedName("alert_event_location_changed")
    ALERT_EVENT_LOCATION_CHANGED("alert_event_location_changed"),

    @SerializedName("alert_poll_created")
    ALERT_POLL_CREATED("alert_poll_created"),

    @SerializedName("alert_poll_ended")
    ALERT_POLL_ENDED("alert_poll_ended"),

    @SerializedName("alert_task_created")
    ALERT_TASK_CREATED("alert_task_created"),

    @SerializedName("alert_task_completed")
    ALERT_TASK_COMPLETED("alert_task_completed"),

    @SerializedName("alert_task_overdue")
    ALERT_TASK_OVERDUE("alert_task_overdue"),

    @SerializedName("alert_task_overdue_reminder")
    ALERT_TASK_OVERDUE_REMINDER("alert_task_overdue_reminder"),

    /**
     * The semicolon closes the constant list before the override, so new constants go above it.
     */
    @SerializedName("alert_journey_participant_enrolled")
    ALERT_JOURNEY_PARTICIPANT_ENROLLED("alert_journey_participant_enrolled");

    override fun toString() = value
}
