package com.vallelix.feature.event.detail

import android.content.Context
import android.widget.LinearLayout

private const val AVATAR_SIZE_DP = 40

/**
 * Counts how many attendee avatars (each with a margin of an eighth of its size) fit in one row
 * of the screen width, less the row's horizontal margins.
 */
class AvatarCalculatorDelegate(
    private val context: Context,
    private val layoutParams: LinearLayout.LayoutParams,
) {
    fun calculateAvatarCount(): Int {
        val displayMetrics = context.resources.displayMetrics
        val avatarSize = (AVATAR_SIZE_DP * displayMetrics.density).toInt()
        val avatarWidth = avatarSize + avatarSize / 8
        val availableWidth = displayMetrics.widthPixels - layoutParams.marginStart - layoutParams.marginEnd
        return (availableWidth / avatarWidth).coerceAtLeast(1)
    }
}
