package com.vallelix.feature.settings.notification.group

/**
 * State of the "all notifications" switch of one group collection: every group enabled, every
 * group disabled, a mix of both, or a change still running.
 */
enum class AllSelectedResult {
    NEUTRAL,
    ENABLED,
    DISABLED,
    IN_PROGRESS,
}
