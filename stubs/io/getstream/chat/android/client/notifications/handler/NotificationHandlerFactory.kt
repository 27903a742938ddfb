// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.notifications.handler

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/**
 * The notificationConfig argument is never passed on, so even with pushNotificationsEnabled set to
 * false this stub returns a handler that posts notifications; the SDK's factory reads that config
 * when it builds its handler.
 */
object NotificationHandlerFactory {

    /**
     * A handler that posts one notification per channel on [notificationChannel]; tapping it starts the intent
     * that [intentResolver] gives for the message, and [notificationBuilderInterceptor] may adjust each builder.
     */
    fun createNotificationHandler(
        context: Context,
        notificationConfig: NotificationConfig = NotificationConfig(),
        intentResolver: ((Message, Channel) -> Intent?)? = null,
        notificationChannel: (() -> NotificationChannel)? = null,
        notificationBuilderInterceptor: ((NotificationCompat.Builder, ChatNotification) -> NotificationCompat.Builder)? = null,
    ): NotificationHandler = DefaultNotificationHandler(
        context.applicationContext,
        intentResolver,
        notificationChannel,
        notificationBuilderInterceptor,
    )
}

private class DefaultNotificationHandler(
    private val context: Context,
    private val intentResolver: ((Message, Channel) -> Intent?)?,
    private val notificationChannel: (() -> NotificationChannel)?,
    private val interceptor: ((NotificationCompat.Builder, ChatNotification) -> NotificationCompat.Builder)?,
) : NotificationHandler {

    private val manager get() = NotificationManagerCompat.from(context)

    private val channelId: String by lazy {
        val channel = notificationChannel?.invoke()
        if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channel)
            channel.id
        } else {
            "stream_chat_messages"
        }
    }

    override fun showNotification(notification: ChatNotification) {
        val (channel, message) = notification
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(channel.name.ifEmpty { message.user.name })
            .setContentText(message.text)
            .setAutoCancel(true)
        intentResolver?.invoke(message, channel)?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    channel.cid.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        }
        val built = (interceptor?.invoke(builder, notification) ?: builder).build()
        try {
            manager.notify(channel.cid.hashCode(), built)
        } catch (_: SecurityException) {
            // Without the notification permission nothing is shown.
        }
    }

    override fun dismissChannelNotifications(channelType: String, channelId: String) {
        manager.cancel("$channelType:$channelId".hashCode())
    }

    override fun dismissAllNotifications() {
        manager.cancelAll()
    }
}
