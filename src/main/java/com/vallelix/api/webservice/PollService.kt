/*
 * Declares the poll endpoints, all addressed by network and poll EID except creation. Fetches
 * return a MessageResponse. Creation and edits send a PollRequest and parse an ApiResponse. State
 * changes such as lock, end and vote post to an action path and keep only the status. Lock and
 * unlock exist in both RxJava and suspending forms on the same URL.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.ApiResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PollService {

    /**
     * The trailing empty string adds nothing. This Rx form embeds neither translations nor
     * language, unlike getPollCo.
     */
    @GET("networks/{network_eid}/polls/{poll_eid}/" +
        "?embed=app,attachments,attendees,author,likers,mentionedUsers,recentCommenters,recipient,recipients,pinner" +
        "")
    fun getPoll(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String
    ): Single<MessageResponse>

    @GET("networks/{network_eid}/polls/{poll_eid}/" +
        "?embed=app,attachments,attendees,author,likers,mentionedUsers,recentCommenters,recipient,recipients,pinner,translations,language")
    suspend fun getPollCo(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String
    ): MessageResponse

    /**
     * The Completable completes on a 2xx status and errors otherwise. lockCo posts the same
     * bodiless request but exposes the Response.
     */
    @POST("networks/{network_eid}/polls/{poll_eid}/lock")
    fun lock(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
    ): Completable

    @POST("networks/{network_eid}/polls/{poll_eid}/lock")
    suspend fun lockCo(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
    ): Response<Unit>

    @POST("networks/{network_eid}/polls/{poll_eid}/unlock")
    fun unlock(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
    ): Completable

    @POST("networks/{network_eid}/polls/{poll_eid}/unlock")
    suspend fun unlockCo(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
    ): Response<Unit>

    /**
     * reactivate, end and unVote send no body and exist only as suspending calls returning
     * Response<Unit>.
     */
    @POST("networks/{network_eid}/polls/{poll_eid}/reactivate")
    suspend fun reactivate(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
    ): Response<Unit>

    @POST("networks/{network_eid}/polls/{poll_eid}/end")
    suspend fun end(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
    ): Response<Unit>

    @POST("networks/{network_eid}/polls/{poll_eid}/unvote")
    suspend fun unVote(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
    ): Response<Unit>

    @POST("networks/{network_eid}/polls/{poll_eid}/")
    suspend fun editPoll(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
        @Body poll: PollRequest
    ): ApiResponse

    @POST("networks/{network_eid}/polls/")
    suspend fun createPoll(
        @Path("network_eid") networkEid: String,
        @Body poll: PollRequest
    ): ApiResponse

    /**
     * Unlike createPoll and editPoll, a vote is form-encoded: the answer goes out as the answerEID
     * field of an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/polls/{poll_eid}/vote")
    suspend fun vote(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
        @Field("answerEID") answerEid: String
    ): Response<Unit>


}
