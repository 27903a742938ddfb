package com.vallelix.feature.settings.notification

/**
 * The notification settings screens; each one has its own title and, through screenToItems, its
 * own list of toggles.
 */
enum class SettingsScreen {
    NOTIFICATIONS,
    PUSH_NOTIFICATIONS,
    EMAIL,
    UPDATES,
    CONVERSATION_PUSH_NOTIFICATIONS,
    CONVERSATION_EMAIL,
    NETWORK,
    TASKS_PUSH_NOTIFICATIONS,
    TASKS_EMAIL,
    JOURNEYS
}
