package com.vallelix.usecase

/**
 * Whether a feature announcement waits to be shown to the user.
 */
enum class FeatureAnnouncementAvailability {
    AVAILABLE,
    NOT_AVAILABLE,
}
