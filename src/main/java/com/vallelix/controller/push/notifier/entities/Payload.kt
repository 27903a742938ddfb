package com.vallelix.controller.push.notifier.entities

import android.app.PendingIntent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.vallelix.controller.push.notifier.Notifier
import nl.vallelix.libema.R

/**
 * The parts of a notification that NotifyCreator fills in: behaviour ([Meta]), channel and alerts
 * ([Alerts]), header ([Header]) and text ([Content]).
 */
sealed class Payload {

    /** How the notification behaves: what a click or a swipe does, grouping and lifetime. */
    data class Meta(
        var cancelOnClick: Boolean = true,
        var clickIntent: PendingIntent? = null,
        var clearIntent: PendingIntent? = null,
        var category: String? = null,
        var group: String? = null,
        var localOnly: Boolean = false,
        var sticky: Boolean = false,
        /** Milliseconds after which the notification is removed; 0 keeps it. */
        var timeout: Long = 0L,
    ) : Payload()

    /**
     * The notification channel ([key], [name], [description]) and how it alerts. Importance is in
     * the compat priority range -2..2.
     */
    data class Alerts(
        val key: String = DEFAULT_CHANNEL_KEY,
        val name: String = DEFAULT_CHANNEL_NAME,
        val description: String = DEFAULT_CHANNEL_DESCRIPTION,
    ) : Payload() {
        var channelKey: String = key
        var channelName: String = name
        var channelDescription: String = description
        var channelImportance: Int = NotificationCompat.PRIORITY_DEFAULT
        var lockScreenVisibility: Int = NotificationCompat.VISIBILITY_PRIVATE
        @ColorInt
        var lightColor: Int = Notifier.NO_LIGHTS
        var vibrationPattern: List<Long> = emptyList()
        var sound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var showBadge: Boolean = true

        companion object {
            /** The channel that Android gives apps that name none. */
            const val DEFAULT_CHANNEL_KEY = "miscellaneous"
            const val DEFAULT_CHANNEL_NAME = "Default"
            const val DEFAULT_CHANNEL_DESCRIPTION = ""
        }
    }

    /** The small header line: app icon, colour and sub text. */
    data class Header(
        @DrawableRes var icon: Int = R.drawable.ic_notification,
        @ColorInt var color: Int = NotificationCompat.COLOR_DEFAULT,
        var headerText: CharSequence? = null,
        var showTimestamp: Boolean = true,
    ) : Payload()

    /** The body of the notification. */
    sealed class Content : Payload() {
        interface Standard {
            var title: CharSequence?
            var text: CharSequence?
        }

        interface SupportsLargeIcon {
            var largeIcon: Bitmap?
        }

        data class Default(
            override var title: CharSequence? = null,
            override var text: CharSequence? = null,
            override var largeIcon: Bitmap? = null,
        ) : Content(), Standard, SupportsLargeIcon
    }
}
