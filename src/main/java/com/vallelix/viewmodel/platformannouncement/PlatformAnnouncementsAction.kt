/*
 * Lists the two intents that the announcement view model posts into its pipeline.
 */
package com.vallelix.viewmodel.platformannouncement

sealed class PlatformAnnouncementsAction {
    data object Subscribe : PlatformAnnouncementsAction()

    data object DismissAnnouncement : PlatformAnnouncementsAction()
}
