/*
 * Retrofit endpoints for paging through a network's announcements and marking one of them as read.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.AnnouncementsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AnnouncementsService {
    /**
     * Returns Response<Unit>, which leaves the status code for the caller to check.
     */
    @POST("/networks/{network_eid}/announcements/{feature_eid}/markread")
    suspend fun markAsRead(
        @Path("network_eid") networkEid: String,
        @Path("feature_eid") featureEid: String
    ): Response<Unit>

    /**
     * limit and offset page the list, so limit 20 with offset 40 asks for the third page of 20.
     * embed names the related data to include.
     */
    @GET("/networks/{network_eid}/announcements/")
    suspend fun getAnnouncements(
        @Path("network_eid") networkEid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("embed") embed: String
    ): AnnouncementsResponse
}
