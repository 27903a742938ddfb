/*
 * Builds and posts notifications. NotifyCreator hands a RawNotification to asBuilder, and
 * NotificationInterop turns it into a NotificationCompat.Builder. show passes that builder, with
 * an optional id, to NotificationInterop together with the system NotificationManager. The
 * companion reads channel keys and localized labels from string resources, lists the channels to
 * register, clears all notifications on logout and starts the builder chain via with.
 */
package com.vallelix.controller.push.notifier

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.vallelix.VallelixApplication
import com.vallelix.controller.push.notifier.entities.Payload
import com.vallelix.controller.push.notifier.internal.NotificationInterop
import com.vallelix.controller.push.notifier.internal.RawNotification
import nl.vallelix.libema.R

class Notifier(context: Context) {

    /**
     * Only the application context is kept, so holding a Notifier does not pin an Activity or
     * Service.
     */
    internal var context: Context = context.applicationContext

    internal fun asBuilder(payload: RawNotification): NotificationCompat.Builder =
        NotificationInterop.buildNotification(this, payload)

    /**
     * The NotificationManager comes from VallelixApplication.application, not from the stored
     * context, and the returned Int is whatever NotificationInterop returns.
     */
    internal fun show(id: Int?, builder: NotificationCompat.Builder): Int =
        NotificationInterop.showNotification(getNotificationManager(VallelixApplication.application), id, builder)

    companion object {
        fun getPrivateChannelKey(context: Context) =
            context.getString(R.string.CHANNEL_PRIVATE_MESSAGES_KEY)

        fun getGeneralChannelKey(context: Context) =
            context.getString(R.string.CHANNEL_GENERAL_KEY)

        @Deprecated("Legacy channel key")
        fun getPrivateChannelKeyLegacy(context: Context) =
            context.getString(R.string.CHANNEL_PRIVATE_MESSAGES_KEY_LEGACY)

        @Deprecated("Legacy channel key")
        fun getGeneralChannelKeyLegacy(context: Context) =
            context.getString(R.string.CHANNEL_GENERAL_KEY_LEGACY)

        fun getPrivateChannelLocalizedInfo(context: Context) =
            context.getString(R.string.NOTIFICATION_CHANNEL_PRIVATE_MESSAGES)

        fun getGeneralChannelLocalizedInfo(context: Context) =
            context.getString(R.string.NOTIFICATION_CHANNEL_GENERAL)

        fun getNotificationManager(context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Returns two entries: a default-valued Alerts and the private messages channel, whose
        // name and description both use the same localized string.
        internal fun getNotificationChannels(context: Context): List<Payload.Alerts> {
            val deprecatedDefaultAndroidChannel = Payload.Alerts()
            val privateMessagesChannel = Payload.Alerts(
                key = getPrivateChannelKey(context),
                name = getPrivateChannelLocalizedInfo(context),
                description = getPrivateChannelLocalizedInfo(context)
            )
            return listOf(deprecatedDefaultAndroidChannel, privateMessagesChannel).toList()
        }

        private fun clearAllNotifications(context: Context) {
            getNotificationManager(context).cancelAll()
        }

        fun onLogout(context: Context) {
            clearAllNotifications(context)
        }

        const val PUSH_PAYLOAD_TITLE_KEY = "title"
        const val PUSH_PAYLOAD_BODY_KEY = "body"
        const val PUSH_PAYLOAD_EXTRA_KEY = "extra"

        const val NOTIFICATION_TYPE_CONVERSATION = "conversation"
        const val NOTIFICATION_TYPE_DEBUG = "pushNotificationDiagnostics"

        const val NO_LIGHTS = 0

        // Inside with, this is the new Notifier, so the result is a NotifyCreator bound to it.
        fun with(context: Context) = with(Notifier(context)) { NotifyCreator(this) }
    }
}
