// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.uiutils.extension

import android.content.Context
import android.text.format.DateUtils
import androidx.annotation.StringRes
import io.getstream.chat.android.models.User

/**
 * [onlineText] for an online user, [justNow] when the user was active within the last minute, otherwise
 * [template] filled with the relative time of the last activity; empty when that time is unknown.
 */
fun User.getLastSeenText(
    context: Context,
    @StringRes onlineText: Int,
    @StringRes justNow: Int,
    @StringRes template: Int,
): String {
    if (online) return context.getString(onlineText)
    val lastActive = lastActive ?: return ""
    val now = System.currentTimeMillis()
    if (now - lastActive.time < DateUtils.MINUTE_IN_MILLIS) return context.getString(justNow)
    val relative = DateUtils.getRelativeTimeSpanString(lastActive.time, now, DateUtils.MINUTE_IN_MILLIS)
    return context.getString(template, relative)
}
