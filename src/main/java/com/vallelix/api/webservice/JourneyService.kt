/*
 * Covers a participant's side of journeys: listing and reading journeys, loading a step either as
 * a content page or as a question, and posting progress. Completing a step and submitting an
 * answer both return the updated journey, while starting a journey returns only the HTTP outcome
 * in a Response<Unit>.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.QuestionRequest
import com.vallelix.module.data.model.api.response.CustomPageResponse
import com.vallelix.module.data.model.api.response.JourneyCollectionResponse
import com.vallelix.module.data.model.api.response.JourneyResponse
import com.vallelix.module.data.model.api.response.QuestionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface JourneyService {

    /**
     * The defaults ask for the first 10 journeys as a participant, sorted by enrolledAt ascending,
     * and a null progress or sort is dropped from the query. properties has no default and comes
     * last, so callers relying on the defaults must pass it by name.
     */
    @GET("networks/{network_eid}/journeys")
    suspend fun getJourneys(
        @Path("network_eid") networkEid: String,
        @Query("limit") limit: Int = 10,
        @Query("offset") offset: Int = 0,
        @Query("embed") embed: String = "journeys",
        @Query("view_as") viewAs: String = "participant",
        @Query("progress") progress: String? = null,
        @Query("sort[enrolledAt]") sort: String? = "asc",
        @Query("properties[journeys]") properties: String
    ): JourneyCollectionResponse

    @GET("networks/{network_eid}/journeys/{journey_eid}")
    suspend fun getJourneyDetails(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String,
        @Query("embed") embed: String = "journeys",
        @Query("view_as") viewAs: String = "participant",
        @Query("properties[journeys]") properties: String
    ): JourneyResponse

    /**
     * Page steps live under steps/{step_eid} and embed their images, videos and files with only
     * ID, file and message type. Question steps instead use steps/questions/{step_eid} in
     * getQuestion and submitAnswer.
     */
    @GET("networks/{network_eid}/journeys/{journey_eid}/steps/{step_eid}/?embed=images,videos,files" +
        "&properties[images]=EID,file,messageType" +
        "&properties[videos]=EID,file,messageType" +
        "&properties[files]=EID,file,messageType")
    suspend fun getJourneyPage(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String,
        @Path("step_eid") stepEid: String
    ): CustomPageResponse

    @GET("networks/{network_eid}/journeys/{journey_eid}/steps/questions/{step_eid}")
    suspend fun getQuestion(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String,
        @Path("step_eid") stepEid: String
    ): QuestionResponse

    @POST("networks/{network_eid}/journeys/{journey_eid}/steps/{step_eid}/complete")
    suspend fun markStepAsDone(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String,
        @Path("step_eid") stepEid: String
    ): JourneyResponse

    /**
     * Completing or submitting returns a JourneyResponse, so the caller can refresh progress from
     * the reply without another getJourneyDetails call.
     */
    @POST("networks/{network_eid}/journeys/{journey_eid}/steps/questions/{step_eid}/submit")
    suspend fun submitAnswer(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String,
        @Path("step_eid") stepEid: String,
        @Body questionRequest: QuestionRequest
    ): JourneyResponse

    @POST("networks/{network_eid}/journeys/{journey_eid}/participant/start")
    suspend fun markJourneyAsViewed(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String
    ): Response<Unit>
}
