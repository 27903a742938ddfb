/*
 * Sends the user's tracking consent choice to the server, then stores it on the locally saved
 * active profile user and saves the tracking entry from the server's reply. The server call runs
 * first, so if it throws, neither the stored user nor the tracking entry changes.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.TrackingService
import com.vallelix.module.data.model.api.response.EndUserMetaDataResponse
import com.vallelix.module.data.model.api.response.TrackingResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.TrackingRepository

class AcceptConsentForTrackingUseCase(
    private val trackingService: TrackingService,
    private val trackingRepository: TrackingRepository,
    private val dbHandler: IDBHandler
) {
    suspend fun execute(networkEid: String, isAccept: Boolean) {
        val result = if (isAccept) {
            trackingService.acceptTrackingCo(networkEid = networkEid)
        } else {
            trackingService.declineTrackingCo(networkEid = networkEid)
        }

        // When no active profile user is stored, the user update is skipped but the tracking entry
        // is still saved.
        dbHandler.getActiveProfileUser()?.copy(
            trackingBehaviour = if (isAccept) {
                UserResponse.TrackingBehaviour.ACCEPTED
            } else {
                UserResponse.TrackingBehaviour.DECLINED
            }
        )?.let { user -> dbHandler.replaceUser(user, true) }
        trackingRepository.saveTrackingEntry(trackingEntry = result.data?.trackingInfo?.mixpanel)
    }
}
