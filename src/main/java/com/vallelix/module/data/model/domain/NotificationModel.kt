package com.vallelix.module.data.model.domain

/**
 * Whether one notification item is switched on for a target (push or email).
 */
data class NotificationModel(
    val item: NotificationItem,
    val isEnabled: Boolean,
)
