/*
 * Fetches translations for a journey and for its steps, with separate routes and response types
 * for page steps (steps/pages/) and question steps (steps/questions/). Each call takes plain path
 * IDs and sends no query or body. Because these are suspend functions with non-null body types, a
 * non-2xx response throws instead of returning null.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.JourneyPageTranslationResponse
import com.vallelix.module.data.model.api.response.JourneyQuestionTranslationResponse
import com.vallelix.module.data.model.api.response.JourneyTranslationResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface JourneyTranslationService {

    @GET("networks/{network_eid}/journeys/{journey_eid}/translation/")
    suspend fun getJourneyTranslation(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String
    ): JourneyTranslationResponse

    @GET("networks/{network_eid}/journeys/{journey_eid}/steps/pages/{step_eid}/translation/")
    suspend fun getPageTranslation(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String,
        @Path("step_eid") stepEid: String
    ): JourneyPageTranslationResponse

    @GET("networks/{network_eid}/journeys/{journey_eid}/steps/questions/{step_eid}/translation/")
    suspend fun getQuestionTranslation(
        @Path("network_eid") networkEid: String,
        @Path("journey_eid") journeyEid: String,
        @Path("step_eid") stepEid: String
    ): JourneyQuestionTranslationResponse
}
