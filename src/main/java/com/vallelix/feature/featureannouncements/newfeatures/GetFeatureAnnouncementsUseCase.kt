/*
 * Fetches one page of announcements for a network from the service and writes it to the local
 * repository. The flow emits a single flag that says whether another page may follow. A zero
 * offset sends the page to saveAnnouncements, and any other offset sends it to addAnnouncements.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import com.vallelix.api.webservice.AnnouncementsService
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFeatureAnnouncementsUseCase @Inject constructor(
    private val announcementRepository: FeatureAnnouncementRepository,
    private val announcementsService: AnnouncementsService
) {
    /**
     * Nothing runs until the flow is collected. For example, with count 20, a page of 20 items
     * emits true, while 7 items or a missing embedded block emits false.
     */
    fun execute(
        networkEid: String,
        offset: Int = 0,
        count: Int = 20
    ): Flow<Boolean> = flow {
        val response = announcementsService
            .getAnnouncements(networkEid, count, offset, "announcements")
        // A response without an embedded block counts as an empty page, so it is still passed to
        // the repository.
        val list = response.embedded?.announcements ?: emptyList()
        if (offset == 0) {
            announcementRepository.saveAnnouncements(networkEid, list)
        } else {
            announcementRepository.addAnnouncements(networkEid, list)
        }
        // A full page means more announcements may be available
        emit(count == response.embedded?.announcements?.size)
    }
}
