// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.uiutils.extension

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * The subtitle of a channel: for a one-to-one channel the other user's last-seen text, otherwise the member
 * count (with how many are online when any are).
 */
fun Channel.getMembersStatusText(
    context: Context,
    currentUser: User?,
    countCurrentUserAsOnlineMember: Boolean,
    countOtherUsersAsOnlineMember: Boolean,
    @StringRes userOnlineResId: Int,
    @StringRes userLastSeenJustNowResId: Int,
    @StringRes userLastSeenResId: Int,
    @PluralsRes memberCountResId: Int,
    @StringRes memberCountWithOnlineResId: Int,
): String {
    val others = members.filter { it.user.id != currentUser?.id }
    if (members.size == 2 && others.size == 1) {
        return others.first().user.getLastSeenText(context, userOnlineResId, userLastSeenJustNowResId, userLastSeenResId)
    }
    val count = memberCount.coerceAtLeast(members.size)
    val online = members.count { member ->
        member.user.online && if (member.user.id == currentUser?.id) countCurrentUserAsOnlineMember else countOtherUsersAsOnlineMember
    }
    val countText = context.resources.getQuantityString(memberCountResId, count, count)
    return if (online > 0) context.getString(memberCountWithOnlineResId, countText, online) else countText
}
