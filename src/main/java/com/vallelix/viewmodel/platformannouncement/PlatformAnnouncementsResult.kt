/*
 * Lists the outcomes the announcement reducer folds into banner state: no announcement clears the
 * banner, loaded data is mapped by its type, and an error is set as a one-shot.
 */
package com.vallelix.viewmodel.platformannouncement

import com.vallelix.module.data.model.domain.PlatformAnnouncementModel

sealed class PlatformAnnouncementsResult {
    data object NoAnnouncement : PlatformAnnouncementsResult()

    data class DataLoaded(val platformAnnouncementModel: PlatformAnnouncementModel) : PlatformAnnouncementsResult()

    data class Error(val error: Throwable) : PlatformAnnouncementsResult()
}
