package com.vallelix.feature.conversations.list

/**
 * The active user's do-not-disturb state as the conversation list shows it: unavailable while DND
 * is on, paused while it is on but paused, available once it is cleared.
 */
enum class DndStatus {
    AVAILABLE,
    UNAVAILABLE,
    PAUSED,
}
