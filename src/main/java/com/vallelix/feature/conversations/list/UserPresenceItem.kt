package com.vallelix.feature.conversations.list

/**
 * Presence of the other user of one conversation channel.
 */
enum class UserPresenceItem {
    ONLINE,
    OFFLINE,
}
