/*
 * Extension helpers that read chat users, members and messages and turn them into display text or
 * flags. Do-not-disturb and AI flags are read from each model's extra data under the keys at the
 * bottom of the file. Text comes from string resources and the date helpers.
 */
package com.vallelix.feature.stream.chat.utils

import android.content.Context
import android.text.format.DateUtils
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.model.UserPresence
import io.getstream.chat.android.uiutils.extension.getLastSeenText
import java.util.Locale
import nl.vallelix.libema.R

/**
 * A missing key or a non-Boolean value yields false.
 */
fun User.isDnDEnabled() = extraData[DND_ENABLED] as? Boolean ?: false

/**
 * The comparison is by id, so a null current user always falls back to the other-users setting.
 */
fun User.shouldShowOnlineIndicator(userPresence: UserPresence, currentUser: User?) = if (id == currentUser?.id) {
    userPresence.currentUser.showOnlineIndicator
} else {
    userPresence.otherUsers.showOnlineIndicator
}

/**
 * Only the online wording changes with do-not-disturb; the last-seen texts are fixed.
 */
fun User.getLastSeenText(context: Context) = getLastSeenText(
    context = context,
    onlineText = if (isDnDEnabled()) {
        R.string.ONLINE_DO_NOT_DISTURB
    } else {
        R.string.stream_compose_user_status_online
    },
    justNow = R.string.stream_compose_user_status_last_seen_just_now,
    template = R.string.stream_compose_user_status_last_seen,
)

fun Member.getBanExpirationText(context: Context): String {
    val expirationDate = banExpires
        ?: return context.getString(R.string.stream_ui_channel_info_member_modal_ban_no_expiration)

    val currentTime = System.currentTimeMillis()
    val time = expirationDate.time

    // An expiry equal to now (difference 0) already counts as expired.
    if (time - currentTime <= 0) {
        return context.getString(R.string.stream_ui_channel_info_member_modal_ban_expired)
    }

    // Minute resolution with abbreviated relative wording; lowercasing with Locale.ROOT keeps it
    // independent of the device language before it goes into the template.
    val relativeTime = DateUtils.getRelativeTimeSpanString(
        expirationDate.time,
        currentTime,
        DateUtils.MINUTE_IN_MILLIS,
        DateUtils.FORMAT_ABBREV_RELATIVE,
    ).toString().lowercase(Locale.ROOT)

    return context.getString(R.string.stream_ui_channel_info_member_modal_ban_expires_at, relativeTime)
}

fun Message.isPrivateMessage(): Boolean {
    // True whenever the channel id contains "!members" anywhere.
    return cid.contains("!members")
}

fun Message.isAiGenerated(): Boolean {
    // Only a stored Boolean true counts; a string "true" or a missing key gives false.
    return extraData[AI_GENERATED] == true
}

private const val AI_GENERATED = "ai_generated"
const val DND_ENABLED = "dndEnabled"
