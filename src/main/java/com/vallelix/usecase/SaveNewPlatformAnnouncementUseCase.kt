/*
 * Stores an incoming platform announcement payload unless the repository already holds an
 * announcement with the same id. The stored model is always built with isDismissed false, so the
 * id check keeps a stored dismissal from being reset when the same announcement arrives again. Any
 * exception from reading or saving is logged as a warning and not rethrown.
 */
package com.vallelix.usecase

import com.gojuno.koptional.Some
import com.vallelix.module.data.model.api.websocket.PlatformAnnouncementPayload
import com.vallelix.module.data.model.domain.PlatformAnnouncementModel
import com.vallelix.storage.repository.PlatformAnnouncementRepository
import com.vallelix.util.Logger

class SaveNewPlatformAnnouncementUseCase(
    private val platformAnnouncementRepository: PlatformAnnouncementRepository
) {

    companion object {
        private val TAG = SaveNewPlatformAnnouncementUseCase::class.java.simpleName
    }

    fun execute(platformAnnouncementResponse: PlatformAnnouncementPayload) {
        try {
            val messageFromDBOpt = platformAnnouncementRepository.getPlatformAnnouncement()
            // Writes when nothing is stored or the ids differ. For example, stored id 5 and
            // incoming 5 writes nothing, while incoming 6 replaces it.
            if (messageFromDBOpt !is Some || platformAnnouncementResponse.id != messageFromDBOpt.value.id) {
                platformAnnouncementRepository.save(platformAnnouncementResponse.toModel())
            }
        } catch (e: Exception) {
            Logger.reportWarning(TAG, "Error on saving platform announcement", e)
        }
    }

    /**
     * maintenanceScheduledOn is null when messageParameters is null, and the type string is mapped
     * through Type.fromString.
     */
    fun PlatformAnnouncementPayload.toModel() = PlatformAnnouncementModel(
        id = id,
        type = PlatformAnnouncementModel.Type.fromString(type),
        maintenanceScheduledOn = messageParameters?.date,
        linkUrl = linkUrl,
        isDismissed = false
    )
}
