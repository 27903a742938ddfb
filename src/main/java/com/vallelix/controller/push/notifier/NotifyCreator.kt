/*
 * Collects the parts of one notification through chained calls that each return this, then builds
 * and posts it through Notifier when show is called. registerChannels separately registers each
 * Alerts entry it is given as a channel.
 */
package com.vallelix.controller.push.notifier

import com.vallelix.VallelixApplication
import com.vallelix.controller.push.notifier.entities.Payload
import com.vallelix.controller.push.notifier.entities.Payload.Alerts
import com.vallelix.controller.push.notifier.entities.Payload.Content
import com.vallelix.controller.push.notifier.entities.Payload.Header
import com.vallelix.controller.push.notifier.entities.Payload.Meta
import com.vallelix.controller.push.notifier.internal.NotificationChannelInterop
import com.vallelix.controller.push.notifier.internal.RawNotification

class NotifyCreator(private val notifier: Notifier) {

    private var meta: Meta = Meta()
    private var alerts: Alerts = Alerts()
    private var header: Header = Header()
    private var content: Content = Content.Default()

    /**
     * meta and header edit the held instances in place, so repeated calls add up. alerting copies
     * the current alerts with the new key before applying init. content starts from a fresh
     * Content.Default, dropping any earlier content call.
     */
    fun meta(init: Meta.() -> Unit) = meta.apply(init).let { this }

    fun alerting(key: String, init: Alerts.() -> Unit) = alerts.copy(key = key).apply(init).let {
        alerts = it
        this
    }

    fun header(init: Header.() -> Unit) = header.apply(init).let { this }
    fun content(init: Content.Default.() -> Unit) = Content.Default().apply(init).let {
        content = it
        this
    }

    private fun asBuilder() = notifier.asBuilder(RawNotification(meta, alerts, header, content))

    fun show(id: Int?): Int = notifier.show(id, asBuilder())

    fun show(): Int = notifier.show(null, asBuilder())

    fun registerChannels(channels: () -> List<Payload.Alerts>) {
        channels().forEach {
            NotificationChannelInterop.with(
                VallelixApplication.application,
                Notifier.getNotificationManager(VallelixApplication.application),
                it
            )
        }
    }
}
