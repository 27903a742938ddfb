package com.vallelix.storage.repository

import com.vallelix.module.data.model.api.response.FeatureAnnouncementResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * In-memory store of the feature announcements of the network aggregate. The most recent ones are
 * shown until they are cleared (saved as null) once the user has seen them; every announcement
 * seen stays findable by its eid.
 */
class FeatureAnnouncementRepository {

    private val mostRecent = MutableStateFlow<Set<FeatureAnnouncementResponse>>(emptySet())
    private val announcements = MutableStateFlow<Map<String, FeatureAnnouncementResponse>>(emptyMap())
    private val networkAnnouncements = MutableStateFlow<Map<String, List<FeatureAnnouncementResponse>>>(emptyMap())

    /**
     * Null (or an empty list) clears the most recent announcements.
     */
    fun saveMostRecentAnnouncement(featureAnnouncements: List<FeatureAnnouncementResponse>?) {
        val list = featureAnnouncements.orEmpty()
        announcements.update { map -> map + list.associateBy { it.eid } }
        mostRecent.value = list.toCollection(LinkedHashSet())
    }

    /**
     * The most recent announcements, newest first; empty when there is none to show.
     */
    fun getMostRecentAnnouncementFlow(): Flow<Set<FeatureAnnouncementResponse>> = mostRecent.asStateFlow()

    /**
     * Replaces the paged list of the network with its first page.
     */
    fun saveAnnouncements(networkEid: String, list: List<FeatureAnnouncementResponse>) {
        announcements.update { map -> map + list.associateBy { it.eid } }
        networkAnnouncements.update { it + (networkEid to list) }
    }

    /**
     * Appends a later page to the paged list of the network.
     */
    fun addAnnouncements(networkEid: String, list: List<FeatureAnnouncementResponse>) {
        announcements.update { map -> map + list.associateBy { it.eid } }
        networkAnnouncements.update { it + (networkEid to (it[networkEid].orEmpty() + list)) }
    }

    fun getAnnouncementsFlow(networkEid: String): Flow<List<FeatureAnnouncementResponse>> =
        networkAnnouncements.asStateFlow().map { it[networkEid].orEmpty() }.distinctUntilChanged()

    @Suppress("UnusedParameter")
    fun getAnnouncementsByEidFlow(networkEid: String, announcementEid: String): Flow<FeatureAnnouncementResponse?> =
        announcements.asStateFlow().map { it[announcementEid] }.distinctUntilChanged()
}
