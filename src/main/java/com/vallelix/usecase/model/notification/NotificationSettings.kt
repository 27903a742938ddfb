package com.vallelix.usecase.model.notification

/**
 * The user's push notification options and privacy level, as shown in the settings.
 */
class NotificationSettings(
    val notifications: Map<NotificationOptions, Boolean>,
    val privacyLevel: PrivacyLevel
) {
    enum class NotificationOptions {
        TIMELINE_NETWORK_UPDATES,
        TIMELINE_PROFILE_UPDATES,
        TIMELINE_NEWS,
        TIMELINE_MENTIONS,
        COMMENTS_OWN_UPDATES,
        COMMENTS_OTHER_UPDATES,
        REPLIES_IN_UPDATE,
        REPLIES_IN_THREAD,
        PRIVATE_MESSAGES,
        GROUP_MEMBERSHIP_CHANGES,
        EVENTS_CHANGES,
        POLLS_CHANGES,
        TASK_CREATED,
        TASK_COMPLETED,
        JOURNEY_ENROLLMENT
    }

    enum class PrivacyLevel {
        SHOW_NOTHING,
        SHOW_AUTHOR,
        SHOW_ALL
    }

    companion object {
        /**
         * Every option on, with the most private level (the same as a new device's HIGH level).
         */
        @JvmStatic
        fun getDefaultSettings(): NotificationSettings =
            NotificationSettings(NotificationOptions.entries.associateWith { true }, PrivacyLevel.SHOW_NOTHING)
    }
}
