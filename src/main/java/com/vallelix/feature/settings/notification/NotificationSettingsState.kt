/*
 * Two lookup tables drive the notification settings screens. The first gives, for each settings
 * screen, the ordered notification items it shows. The second expands each item into the
 * notification types it stands for. One item can stand for several types: POLL_CHANGES maps to two
 * types and INVITATION_OR_CHANGES_ON_EVENT maps to five. An item listed on several screens
 * (NEW_COMMENT_ON_UPDATE sits on both conversation screens) uses the same entry in the second
 * table everywhere.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.api.response.NotificationTypeResponse
import com.vallelix.module.data.model.domain.NotificationItem

/**
 * Seven screens have entries, and each list keeps its order as written. A lookup for a screen not
 * listed here returns null rather than an empty list, so callers must handle that. The email
 * screens are subsets of their push counterparts: CONVERSATION_EMAIL drops the two reply items,
 * and TASKS_EMAIL keeps only TASK_IS_COMPLETED.
 */
val screenToItems =
    mapOf(
        SettingsScreen.UPDATES to
            listOf(
                NotificationItem.NEW_UPDATE_ON_PROFILE,
                NotificationItem.NEW_UPDATE_ON_TIMELINE,
            ),
        SettingsScreen.CONVERSATION_PUSH_NOTIFICATIONS to
            listOf(
                NotificationItem.NEW_COMMENT_ON_UPDATE,
                NotificationItem.NEW_COMMENT_ON_COMMENT,
                NotificationItem.NEW_REPLY_IN_UPDATE,
                NotificationItem.NEW_REPLY_IN_THREAD,
                NotificationItem.NEW_PRIVATE_MESSAGE,
                NotificationItem.MENTION,
            ),
        SettingsScreen.CONVERSATION_EMAIL to
            listOf(
                NotificationItem.NEW_COMMENT_ON_UPDATE,
                NotificationItem.NEW_COMMENT_ON_COMMENT,
                NotificationItem.NEW_PRIVATE_MESSAGE,
                NotificationItem.MENTION,
            ),
        SettingsScreen.NETWORK to
            listOf(
                NotificationItem.NEW_NEWS_ON_NETWORK,
                NotificationItem.NEW_INVITATION_FOR_GROUP,
                NotificationItem.APPROVAL_OR_DENIAL_OF_GROUP_MEMBERSHIP_REQUEST,
                NotificationItem.ADDED_TO_OR_REMOVED_FROM_GROUP,
                NotificationItem.REQUEST_TO_JOIN_GROUP_I_MANAGE,
                NotificationItem.INVITATION_OR_CHANGES_ON_EVENT,
                NotificationItem.POLL_CHANGES,
            ),
        SettingsScreen.TASKS_PUSH_NOTIFICATIONS to
            listOf(
                NotificationItem.NEW_TASK_ASSIGNED,
                NotificationItem.TASK_IS_COMPLETED,
                NotificationItem.TASK_OVERDUE,
                NotificationItem.TASK_OVERDUE_REMINDER,
            ),
        SettingsScreen.TASKS_EMAIL to
            listOf(
                NotificationItem.TASK_IS_COMPLETED,
            ),
        SettingsScreen.JOURNEYS to
            listOf(
                NotificationItem.JOURNEY_ENROLLMENT,
            ),
    )

/**
 * Every one of the 20 items used in screenToItems has an entry here, and together they cover 27
 * response types. No response type appears under two items, so a type returned by the server
 * traces back to exactly one item. For example, ALERT_GROUP_MEMBERSHIP_DENIAL belongs only to
 * APPROVAL_OR_DENIAL_OF_GROUP_MEMBERSHIP_REQUEST. When adding an item to a screen, add it here
 * too, otherwise a lookup for it yields null.
 */
val itemToRequestTypes =
    mapOf(
        NotificationItem.NEW_UPDATE_ON_PROFILE to
            listOf(NotificationTypeResponse.ALERT_NEW_UPDATE_TO_USER),
        NotificationItem.NEW_UPDATE_ON_TIMELINE to
            listOf(NotificationTypeResponse.NEW_TIMELINE_UPDATE),
        NotificationItem.NEW_COMMENT_ON_UPDATE to
            listOf(NotificationTypeResponse.ALERT_NEW_COMMENT),
        NotificationItem.NEW_COMMENT_ON_COMMENT to
            listOf(NotificationTypeResponse.ALERT_ALSO_COMMENTED),
        NotificationItem.NEW_REPLY_IN_UPDATE to
            listOf(NotificationTypeResponse.ALERT_NEW_REPLY_IN_UPDATE),
        NotificationItem.NEW_REPLY_IN_THREAD to
            listOf(NotificationTypeResponse.ALERT_NEW_REPLY_IN_THREAD),
        NotificationItem.NEW_PRIVATE_MESSAGE to
            listOf(NotificationTypeResponse.PRIVATE_MESSAGE),
        NotificationItem.MENTION to
            listOf(NotificationTypeResponse.ALERT_MENTION),
        NotificationItem.NEW_NEWS_ON_NETWORK to
            listOf(NotificationTypeResponse.NEWS),
        NotificationItem.NEW_INVITATION_FOR_GROUP to
            listOf(NotificationTypeResponse.ALERT_GROUP_INVITATION),
        NotificationItem.APPROVAL_OR_DENIAL_OF_GROUP_MEMBERSHIP_REQUEST to
            listOf(NotificationTypeResponse.ALERT_GROUP_MEMBERSHIP_APPROVAL, NotificationTypeResponse.ALERT_GROUP_MEMBERSHIP_DENIAL),
        NotificationItem.ADDED_TO_OR_REMOVED_FROM_GROUP to
            listOf(NotificationTypeResponse.ALERT_ADDED_TO_GROUPS, NotificationTypeResponse.ALERT_REMOVED_FROM_GROUPS),
        NotificationItem.REQUEST_TO_JOIN_GROUP_I_MANAGE to
            listOf(NotificationTypeResponse.ALERT_GROUP_MEMBERSHIP_REQUEST),
        NotificationItem.INVITATION_OR_CHANGES_ON_EVENT to
            listOf(
                NotificationTypeResponse.ALERT_EVENT_CANCELED,
                NotificationTypeResponse.ALERT_EVENT_DATE_TIME_CHANGED,
                NotificationTypeResponse.ALERT_EVENT_DETAILS_CHANGED,
                NotificationTypeResponse.ALERT_EVENT_INVITATION,
                NotificationTypeResponse.ALERT_EVENT_LOCATION_CHANGED,
            ),
        NotificationItem.POLL_CHANGES to
            listOf(NotificationTypeResponse.ALERT_POLL_CREATED, NotificationTypeResponse.ALERT_POLL_ENDED),
        NotificationItem.NEW_TASK_ASSIGNED to
            listOf(NotificationTypeResponse.ALERT_TASK_CREATED),
        NotificationItem.TASK_IS_COMPLETED to
            listOf(NotificationTypeResponse.ALERT_TASK_COMPLETED),
        NotificationItem.TASK_OVERDUE to
            listOf(NotificationTypeResponse.ALERT_TASK_OVERDUE),
        NotificationItem.TASK_OVERDUE_REMINDER to
            listOf(NotificationTypeResponse.ALERT_TASK_OVERDUE_REMINDER),
        NotificationItem.JOURNEY_ENROLLMENT to listOf(NotificationTypeResponse.ALERT_JOURNEY_PARTICIPANT_ENROLLED),
    )
