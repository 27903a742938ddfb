/*
 * Turns a Throwable into a localized message from the Context's string resources, choosing the
 * string by the error's StreamError subtype; any type not matched falls through to one generic
 * string.
 */
package com.vallelix.feature.stream.chat.utils.error

import android.content.Context
import nl.vallelix.libema.R

class StreamErrorFormatter(private val context: Context) {
    fun format(error: Throwable): String = when (error) {
        is StreamError.UserToSyncNotFoundError, is StreamError.UserFetchError -> {
            context.getString(R.string.UNABLE_TO_COMPLETE_CHAT_CREATION)
        }
        is StreamError.SubscribeChannelMembersError -> {
            context.getString(R.string.TROUBLE_LOADING_MEMBERS)
        }
        is StreamError.AddChannelMembersError -> {
            context.getString(R.string.TROUBLE_ADDING_MEMBERS)
        }
        is StreamError.UserSettingsSyncError -> {
            context.getString(R.string.UNABLE_TO_SET_DND_STATUS)
        }
        is StreamError.BadgeCountError -> {
            context.getString(R.string.UNABLE_TO_GET_REAL_TIME_UPDATES)
        }
        else -> {
            context.getString(R.string.STREAM_RESULTS_ERROR)
        }
    }
}
