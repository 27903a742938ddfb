package com.vallelix.feature.profile.composables.topbar

/**
 * Options of the profile top bar menu, for a user profile and for a group profile; the order
 * here is the order in the menu.
 */
enum class ProfileOptionType {
    EDIT_PROFILE,
    REPORT_USER,
    BLOCK_USER,
    TURN_ON_NOTIFICATIONS,
    TURN_OFF_NOTIFICATIONS,
    LEAVE,
}
