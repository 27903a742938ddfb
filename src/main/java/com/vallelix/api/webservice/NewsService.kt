/*
 * Declares the news endpoints. Creation and edits reuse the message URLs and the NewMessageRequest
 * body. Duplication posts to a news-specific path and keeps only the status.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.api.response.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface NewsService {

    @POST("networks/{network_eid}/messages/")
    suspend fun createNews(
        @Path("network_eid") networkEid: String,
        @Body message: NewMessageRequest
    ): ApiResponse

    /**
     * Unlike MessageService.updateMessage, an edit here sends the full NewMessageRequest and
     * parses an ApiResponse.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/")
    suspend fun editNews(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Body message: NewMessageRequest
    ): ApiResponse

    @POST("networks/{network_eid}/news/{message_eid}/duplicate/")
    suspend fun duplicateNews(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
    ): Response<Unit>
}
