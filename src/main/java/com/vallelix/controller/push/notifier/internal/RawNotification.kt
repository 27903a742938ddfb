/*
 * Groups the four payload parts that NotificationInterop.buildNotification reads to build one
 * notification.
 */
package com.vallelix.controller.push.notifier.internal

import com.vallelix.controller.push.notifier.entities.Payload

internal data class RawNotification(
    internal val meta: Payload.Meta,
    internal val alerting: Payload.Alerts,
    internal val header: Payload.Header,
    internal val content: Payload.Content
)
