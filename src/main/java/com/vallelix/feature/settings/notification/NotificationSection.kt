package com.vallelix.feature.settings.notification

/**
 * The section rows of the notification settings list; tapping one opens its sub-screen.
 */
enum class NotificationSection {
    PUSH_NOTIFICATIONS,
    EMAIL_NOTIFICATIONS,
    DND,
    UPDATES,
    CONVERSATIONS_PUSH_NOTIFICATIONS,
    CONVERSATIONS_EMAIL,
    NETWORK,
    GROUPS,
    DEPARTMENTS,
    BUSINESS_UNITS,
    TASKS_PUSH_NOTIFICATIONS,
    TASKS_EMAIL,
    JOURNEYS,
    DIAGNOSTICS
}
