/*
 * Describes one stacked avatar: its image URL, deleted state and optional contrast border.
 */
package com.vallelix.composable.avatar

data class AvatarStackItem(
    val avatarUrl: String?,
    val isDeleted: Boolean = false,
    val showBorder: Boolean = false,
)
