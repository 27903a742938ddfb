/*
 * Look up preferences by user id, or by user id then cid; any missing key gives null.
 */
package io.getstream.chat.android.client.api2.model.response

internal fun PushPreferencesResponse.getUserPreference(userId: String) = user_preferences[userId]

internal fun PushPreferencesResponse.getUserChannelPreference(userId: String, cid: String) =
    user_channel_preferences[userId]?.get(cid)
