/*
 * Connects Stream Chat pushes to the app. Incoming Firebase messages go to Stream's delegate, and
 * tapped notifications become intents that open NewMainActivity. Each intent carries a
 * StreamPushMessage extra, which the companion can turn into a NavigateToStreamChat target. The
 * companion also supplies a lazily built notification channel for private messages.
 */
package com.vallelix.feature.stream.chat.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.RemoteMessage
import com.vallelix.controller.externalnavigation.StreamPushMessage
import com.vallelix.controller.push.notifier.Notifier
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.service.NavigationService.Companion.addNewTaskFlags
import com.vallelix.ui.navigation.NavigateToStreamChat
import com.vallelix.util.Logger

import io.getstream.android.push.firebase.FirebaseMessagingDelegate

internal class DefaultStreamNotificationManager constructor(
    private val context: Context,
    private val logger: Logger,
) : StreamNotificationManager {

    override fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        logger.debug("Handling Stream Chat message: ${remoteMessage.data}")
        // The Boolean comes straight from Stream's Firebase delegate and is returned unchanged.
        return FirebaseMessagingDelegate.handleRemoteMessage(message = remoteMessage)
    }

    override fun getStreamChatNavigationIntent(
        networkEid: String,
        channelId: String,
        messageId: String?,
        parentMessageId: String?,
    ): Intent {
        val data = StreamPushMessage(
            networkEid = networkEid,
            channelId = channelId,
            messageId = messageId,
            parentMessageId = parentMessageId
        )
        return Intent(context, NewMainActivity::class.java).apply {
            addNewTaskFlags()
            // A timestamp action makes intents built in different milliseconds unequal under
            // Intent.filterEquals, which compares the action but ignores extras.
            action = System.currentTimeMillis().toString()
            putExtra("NAVIGATION_DATA", data)
        }
    }

    companion object {
        /**
         * Drops networkEid, so only the channel, message and thread ids reach the navigation
         * target.
         */
        fun StreamPushMessage.toChatNavigation(): NavigateToStreamChat {
            return NavigateToStreamChat(
                channelId = channelId,
                messageId = messageId,
                parentMessageId = parentMessageId
            )
        }

        /**
         * Returns a lambda, so the channel is built only when the handler calls it;
         * NotificationChannel itself needs API 26 or newer.
         */
        @SuppressLint("NewApi")
        fun getPrivateMessageNotificationChannel(context: Context): () -> NotificationChannel = {
            NotificationChannel(
                Notifier.getPrivateChannelKey(context),
                Notifier.getPrivateChannelLocalizedInfo(context),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        }
    }
}
