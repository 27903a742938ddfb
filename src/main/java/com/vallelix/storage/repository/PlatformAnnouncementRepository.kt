package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.domain.PlatformAnnouncementModel
import com.vallelix.storage.IDBHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Holds the one platform announcement the server last sent; the stored announcement keeps whether
 * the user dismissed it.
 */
class PlatformAnnouncementRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger
) {

    fun getPlatformAnnouncement(): Optional<PlatformAnnouncementModel> =
        dbHandler.getPlatformAnnouncement().toOptional()

    fun getPlatformAnnouncementFlow(): Flow<Optional<PlatformAnnouncementModel>> = dbUpdateTrigger
        .getUpdateTriggerFlow(DBUpdateTriggerIndex.PlatformAnnouncement)
        .map { getPlatformAnnouncement() }
        .distinctUntilChanged()

    fun save(platformAnnouncement: PlatformAnnouncementModel) {
        dbHandler.savePlatformAnnouncement(platformAnnouncement)
    }

    /**
     * Marks the stored announcement dismissed; does nothing when none is stored.
     */
    fun dismiss() {
        dbHandler.getPlatformAnnouncement()?.let { save(it.copy(isDismissed = true)) }
    }

    fun clear() {
        dbHandler.clearPlatformAnnouncement()
    }
}
