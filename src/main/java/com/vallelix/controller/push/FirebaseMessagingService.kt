/*
 * Receives Firebase push messages and token changes. Each message is first offered to the Stream
 * chat manager. If that manager does not consume it, the 'extra' JSON in the data payload is
 * parsed into a PushMessage. Notifier then shows it on the private channel for conversations, or
 * on the general channel for other typed messages, under an id derived from the message. A new
 * token is stored in the PushProvider and then handed to the PushRegistrar for backend
 * registration.
 */
package com.vallelix.controller.push

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.controller.push.notifier.Notifier
import com.vallelix.feature.stream.chat.notification.StreamNotificationManager
import com.vallelix.service.NavigationService
import com.vallelix.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

@AndroidEntryPoint
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {

    private val tag = FirebaseMessagingService::class.java.simpleName

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var streamNotificationManager: StreamNotificationManager

    @Inject
    lateinit var pushProvider: PushProvider

    @Inject
    lateinit var pushRegistrar: PushRegistrar

    @Inject
    lateinit var logger: Logger

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logger.debug("$tag Received: ${remoteMessage.data}")

        // A true result means the chat layer handled the message, so no notification or broadcast
        // follows here.
        if (streamNotificationManager.handleRemoteMessage(remoteMessage)) return

        readPushMessage(remoteMessage)?.let { pushMessage ->

            val pushId = calculatePushId(pushMessage)
            // Title and body from the data payload take precedence; the message's notification
            // block is only a fallback, and either value may stay null.
            val title = pushMessage.title ?: remoteMessage.notification?.title
            val body = pushMessage.body ?: remoteMessage.notification?.body

            // Conversations get the message icon and the private channel with importance 1. Any
            // other non-null type uses the general channel with importance 0. A null type shows
            // nothing.
            if (pushMessage.extra.type == "conversation") {
                Notifier.with(context)
                    .header {
                        color = ContextCompat.getColor(context, R.color.push_notification_background)
                        icon = R.drawable.ic_notification_message
                    }
                    .meta {
                        clickIntent = navigationService.getNotificationTargetIntent(context, pushMessage)
                    }
                    .alerting(Notifier.getPrivateChannelKey(context)) {
                        channelName = Notifier.getPrivateChannelLocalizedInfo(context)
                        channelDescription = Notifier.getPrivateChannelLocalizedInfo(context)
                        channelImportance = 1
                    }
                    .content {
                        this.title = title
                        text = body
                    }
                    .show(pushId)
            } else if (pushMessage.extra.type != null) {
                Notifier.with(context)
                    .header {
                        color = ContextCompat.getColor(context, R.color.push_notification_background)
                        icon = R.drawable.ic_notification
                    }
                    .meta {
                        clickIntent = navigationService.getNotificationTargetIntent(context, pushMessage)
                    }
                    .alerting(Notifier.getGeneralChannelKey(context)) {
                        channelName = Notifier.getGeneralChannelLocalizedInfo(context)
                        channelDescription = Notifier.getGeneralChannelLocalizedInfo(context)
                        channelImportance = 0
                    }
                    .content {
                        this.title = title
                        text = body
                    }
                    .show(pushId)
            }

            // This check runs after the branch above, so a diagnostics message is both shown on
            // the general channel and announced by a local broadcast.
            if (pushMessage.extra.type == "pushNotificationDiagnostics") {
                val pushIntent = Intent("pushNotificationDiagnostics")
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushIntent)
            }
        }
    }

    private fun readPushMessage(remoteMessage: RemoteMessage): PushMessage? {
        val data = remoteMessage.data

        // The breadcrumb logs the whole data map with title and body masked, so a missing 'extra'
        // can be diagnosed without exposing message text.
        if (!data.containsKey("extra")) {
            Logger.logBreadcrumbs(
                tag,
                getPrivacyConsciousLogMessage(remoteMessage),
            )

            Logger.reportWarning(
                tag,
                "Push notification does not contain 'extra' key within 'data' payload",
            )

            return null
        }

        return try {
            val extra = Gson().fromJson(data["extra"], PushMessage.Extra::class.java)
            // Gson yields null for an empty or JSON-null 'extra', and run then leaves the result
            // null. Malformed JSON lands in the catch and also gives null.
            extra?.run { PushMessage(data["title"], data["body"], this) }
        } catch (exception: Exception) {
            Logger.reportWarning(tag, "Error reading payload of push notification", exception)
            null
        }
    }

    /**
     * Joins the data entries as 'key = value' with ', ', replacing title and body values. For
     * example, {title=Hi, type=chat, body=} becomes 'title = Value is hidden for privacy reasons,
     * type = chat, body = Empty'.
     */
    private fun getPrivacyConsciousLogMessage(remoteMessage: RemoteMessage): String {
        return remoteMessage.data.entries.joinToString(separator = ", ") {
            val shouldHideValue = it.key == "title" || it.key == "body"
            val value = if (shouldHideValue) {
                if (it.value.isEmpty()) "Empty" else "Value is hidden for privacy reasons"
            } else {
                it.value
            }
            "${it.key} = $value"
        }
    }

    /**
     * The provider is updated before the registrar runs, so the registrar's later getPushID calls
     * see this token without starting another fetch.
     */
    override fun onNewToken(newToken: String) {
        logger.debug("New token $newToken")
        pushProvider.setNewPushId(newToken)
        pushRegistrar.onPushIdUpdated(newToken)
    }

    /**
     * Picks pushMessageType, else type. For conversations it picks the conversationEid instead, so
     * every message of one conversation gets the same id. Kotlin's hashCode on null gives 0, so a
     * message lacking these fields gets id 0. If an exception occurs, it is reported and null is
     * returned.
     */
    private fun calculatePushId(pushMessage: PushMessage): Int? {
        try {
            var messageType = pushMessage.extra.pushMessageType
            if (messageType == null) {
                messageType = pushMessage.extra.type
            }
            if (messageType == "conversation") {
                messageType = pushMessage.extra.conversationEid
            }

            return messageType.hashCode()
        } catch (e: Exception) {
            logger.report("Error getting pushId for pushMessage.", e)
        }

        return null
    }

    private val context: Context
        get() = this
}
