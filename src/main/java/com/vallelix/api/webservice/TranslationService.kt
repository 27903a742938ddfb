/*
 * Retrofit suspend endpoints that fetch the translation of a message or of a page in a network,
 * both decoded into MessageTranslationResponse.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.MessageTranslationResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface TranslationService {

    @GET("networks/{network_eid}/messages/{messageEid}/translation/")
    suspend fun getTranslation(
        @Path("network_eid") networkEid: String,
        @Path("messageEid") messageEid: String
    ): MessageTranslationResponse

    /**
     * The page EID arrives through the parameter named messageEid and fills the pageEid path
     * segment.
     */
    @GET("networks/{network_eid}/pages/{pageEid}/translation/")
    suspend fun getPageTranslation(
        @Path("network_eid") networkEid: String,
        @Path("pageEid") messageEid: String
    ): MessageTranslationResponse
}
