package com.vallelix.feature.featureannouncements

import com.vallelix.api.webservice.AnnouncementsService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Marks one announcement of the network as read on the server; the flow emits once when the
 * request is done and fails when it fails.
 */
class MarkFeatureAnnouncementAsReadUseCase(
    private val announcementsService: AnnouncementsService
) {
    fun execute(networkEid: String, featureEid: String): Flow<Unit> = flow {
        announcementsService.markAsRead(networkEid, featureEid)
        emit(Unit)
    }
}
