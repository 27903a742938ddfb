/*
 * Turns a RawNotification into a NotificationCompat.Builder and posts it. buildNotification copies
 * the header, meta, content and alerting parts onto the builder. Before the alerting values are
 * set, it makes sure the channel exists through NotificationChannelInterop. showNotification then
 * builds and posts the result, returning the id it used. Callers build first, then show.
 */
package com.vallelix.controller.push.notifier.internal

import android.app.NotificationManager

import androidx.core.app.NotificationCompat

import com.vallelix.VallelixApplication
import com.vallelix.controller.push.notifier.Notifier
import com.vallelix.controller.push.notifier.entities.Payload

internal object NotificationInterop {

    fun showNotification(
        notificationManager: NotificationManager,
        id: Int?,
        notification: NotificationCompat.Builder
    ): Int {
        // With no id given, the current time in milliseconds is truncated to Int. The id is
        // returned so the caller can later update or cancel that notification.
        val notifyId = id ?: System.currentTimeMillis().toInt()
        notificationManager.notify(notifyId, notification.build())
        return notifyId
    }

    fun buildNotification(
        notifier: Notifier,
        payload: RawNotification
    ): NotificationCompat.Builder {
        val notification = NotificationCompat.Builder(
            notifier.context,
            payload.alerting.channelKey
        ).apply {
            // header
            setColor(payload.header.color)
            setSmallIcon(payload.header.icon)
            setSubText(payload.header.headerText)
            setShowWhen(payload.header.showTimestamp)

            // meta
            setAutoCancel(payload.meta.cancelOnClick)
            setContentIntent(payload.meta.clickIntent)
            setDeleteIntent(payload.meta.clearIntent)

            setCategory(payload.meta.category)
            setGroup(payload.meta.group)

            setLocalOnly(payload.meta.localOnly)
            setOngoing(payload.meta.sticky)
            setTimeoutAfter(payload.meta.timeout)

            // content
            val content = payload.content
            // Standard and SupportsLargeIcon are checked separately, so content may get title and
            // text, a large icon, both, or neither.
            if (content is Payload.Content.Standard) {
                setContentTitle(content.title)
                setContentText(content.text)
            }
            if (content is Payload.Content.SupportsLargeIcon) {
                setLargeIcon(content.largeIcon)
            }

            // alerting
            payload.alerting.let {
                // The channel is created with the application context and the application's
                // manager, not notifier.context. This keeps the channel in place before the
                // builder is posted on it.
                NotificationChannelInterop.with(
                    VallelixApplication.application,
                    Notifier.getNotificationManager(VallelixApplication.application),
                    it
                )

                setVisibility(it.lockScreenVisibility)
                if (it.lightColor != 0) {
                    // Lights blink 500 ms on and 2000 ms off, with the same zero-means-off rule as
                    // the channel.
                    setLights(it.lightColor, 500, 2000)
                }

                // Priority governs pre-O devices; on O and later the channel importance derived
                // from this value applies.
                setPriority(it.channelImportance)
                // Vibration is only set for priority 0 or higher. For example, -1 (low) posts
                // silently on pre-O even with a pattern.
                if (it.channelImportance >= 0) {
                    it.vibrationPattern
                        .takeIf { pattern -> pattern.isNotEmpty() }
                        ?.let { pattern -> setVibrate(pattern.toLongArray()) }
                }
            }
        }
        return notification
    }
}
