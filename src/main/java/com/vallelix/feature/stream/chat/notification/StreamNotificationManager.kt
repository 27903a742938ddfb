/*
 * Builds navigation intents for chat pushes and passes Firebase messages on to Stream, reporting
 * whether each was handled.
 */
package com.vallelix.feature.stream.chat.notification

import android.content.Intent

import com.google.firebase.messaging.RemoteMessage

interface StreamNotificationManager {

    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean

    fun getStreamChatNavigationIntent(
        networkEid: String,
        channelId: String,
        messageId: String? = null,
        parentMessageId: String? = null,
    ): Intent

}
