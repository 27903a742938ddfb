/*
 * Models a platform announcement as one of three variants that share dismissibility and an
 * optional link; only upcoming maintenance carries a date.
 */
package com.vallelix.ui.models

import java.time.ZonedDateTime

/**
 * Being sealed, the variants can be matched exhaustively with when and no else branch.
 */
sealed class PlatformAnnouncementUiModel(
    val isDismissible: Boolean,
    val linkUrl: String?,
) {
    /**
     * Dismissible by default, unlike the other two variants.
     */
    class Maintenance(
        isDismissible: Boolean = true,
        linkUrl: String?,
        val announcementDate: ZonedDateTime
    ) : PlatformAnnouncementUiModel(
        isDismissible = isDismissible,
        linkUrl = linkUrl,
    )

    /**
     * Not dismissible by default while maintenance runs.
     */
    class OngoingMaintenance(
        isDismissible: Boolean = false,
        linkUrl: String?,
    ) : PlatformAnnouncementUiModel(
        isDismissible = isDismissible,
        linkUrl = linkUrl,
    )

    /**
     * Not dismissible by default.
     */
    class Outage(
        isDismissible: Boolean = false,
        linkUrl: String?,
    ) : PlatformAnnouncementUiModel(
        isDismissible = isDismissible,
        linkUrl = linkUrl,
    )
}
