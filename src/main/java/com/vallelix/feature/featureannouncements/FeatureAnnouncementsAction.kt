package com.vallelix.feature.featureannouncements

/**
 * Subscribe shows either the most recent announcement (isNewAnnouncement) or the one with
 * featureEid; MarkAsRead marks the most recent announcement as read.
 */
sealed class FeatureAnnouncementsAction {
    data class Subscribe(
        val networkEid: String,
        val featureEid: String?,
        val isNewAnnouncement: Boolean
    ) : FeatureAnnouncementsAction()

    data class MarkAsRead(val networkEid: String) : FeatureAnnouncementsAction()
}
