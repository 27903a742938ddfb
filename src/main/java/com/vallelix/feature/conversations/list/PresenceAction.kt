package com.vallelix.feature.conversations.list

/**
 * What the conversation list shows of the active user's presence and do-not-disturb state: the
 * online state comes from the conversation channels' presence, the DND states from the user's DND
 * status; UNKNOWN when presence is off or the DND status is unmapped.
 */
enum class PresenceAction {
    ONLINE,
    OFFLINE,
    PRESENCE_DND_ENABLED,
    PRESENCE_DND_PAUSED,
    PRESENCE_DND_ENABLED_AND_PAUSED,
    PRESENCE_DND_CLEARED_BY_DEADLINE,
    UNKNOWN,
}
