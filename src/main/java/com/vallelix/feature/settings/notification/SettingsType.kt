package com.vallelix.feature.settings.notification

/**
 * Whether a settings screen changes push notifications of this device or e-mail notifications of
 * the user.
 */
enum class SettingsType {
    NOTIFICATION,
    EMAIL
}
