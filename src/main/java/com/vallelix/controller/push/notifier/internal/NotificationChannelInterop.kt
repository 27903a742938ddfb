/*
 * Makes sure a notification channel matching a payload's alerting settings exists on Android O and
 * later, and does nothing on older versions. When the payload's channel key is missing, it first
 * deletes the general and private legacy channels if they are present. It then builds the channel
 * from the payload and registers it. Because an existing key is skipped, changed settings for an
 * already-registered key are never re-applied here.
 */
package com.vallelix.controller.push.notifier.internal

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build

import com.vallelix.controller.push.notifier.Notifier
import com.vallelix.controller.push.notifier.entities.Payload

internal object NotificationChannelInterop {

    @Suppress("NestedBlockDepth")
    fun with(context: Context, notificationManager: NotificationManager, alerting: Payload.Alerts) {
        // Both conditions must hold: the SDK check keeps channel APIs off pre-O devices, and the
        // existence check means an existing key is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !notificationManager.isChannelExist(alerting.channelKey)
        ) {
            // drop the legacy channels before creating the payload's channel
            if (notificationManager.isChannelExist(Notifier.getGeneralChannelKeyLegacy(context))) {
                notificationManager.deleteNotificationChannel(Notifier.getGeneralChannelKeyLegacy(context))
            }
            if (notificationManager.isChannelExist(Notifier.getPrivateChannelKeyLegacy(context))) {
                notificationManager.deleteNotificationChannel(Notifier.getPrivateChannelKeyLegacy(context))
            }

            // burn in payload parameters to channel
            alerting.run(::createNotificationChannel).let { channel ->
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun NotificationManager.isChannelExist(channelKey: String) =
        getNotificationChannel(channelKey) != null

    /**
     * channelImportance is on the compat priority scale (-2..2), the same value later passed to
     * setPriority. Adding 3 maps it onto NotificationManager importance: -2 becomes 1 (MIN), 0
     * becomes 3 (DEFAULT), and 2 becomes 5 (MAX).
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(alerting: Payload.Alerts): NotificationChannel =
        NotificationChannel(
            alerting.channelKey,
            alerting.channelName,
            alerting.channelImportance + 3
        ).apply {
            description = alerting.channelDescription

            lockscreenVisibility = alerting.lockScreenVisibility
            // A lightColor of 0 means lights are left unconfigured on the channel.
            if (alerting.lightColor != 0) {
                enableLights(true)
                lightColor = alerting.lightColor
            }
            // An empty pattern leaves vibration at the channel default. Unlike the compat builder,
            // this check does not depend on importance.
            if (alerting.vibrationPattern.isNotEmpty()) {
                enableVibration(true)
                vibrationPattern = alerting.vibrationPattern.toLongArray()
            }
            // The sound is always set with notification usage, whatever the importance.
            setSound(alerting.sound, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())

            setShowBadge(alerting.showBadge)
        }
}
