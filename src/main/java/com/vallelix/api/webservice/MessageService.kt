/*
 * Declares the Retrofit endpoints for listing, fetching, writing, marking and reporting network
 * messages. Every method except getUrlMetadata takes the network EID as a path segment. The paged
 * list calls fix their embed and properties query in the URL and let callers add offset, limit and
 * filters. Single-message fetches instead take their embed from a map the caller builds. Several
 * actions exist in more than one form on the same URL, so callers choose RxJava, suspending or,
 * for user reports, a plain Call.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.EditedMessageRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.api.request.SetEventRemindersRequest
import com.vallelix.module.data.model.api.response.ApiResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.MessagesCollectionResponse
import com.vallelix.module.data.model.api.response.SetEventRemindersResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints for timeline messages. Paired methods with a Co suffix hit the same URL as
 * their Rx or Call twin but suspend and return Response<Unit>; an error answer throws ApiError.
 */
interface MessageService {

    @GET(
        "networks/{network_eid}/messages/" +
            "?embed=messages.attachments," +
            "messages.author," +
            "messages.mentionedUsers," +
            "messages.replies," +
            "messages.replies.author," +
            "messages.replies.attachments," +
            "messages.translations," +
            "messages.language" +
            "&properties[author]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState" +
            "&properties[mentionedUsers]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted,userState" +
            "&properties[messages.replies.author]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState"
    )
    suspend fun getComments(
        @Path("network_eid") networkEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("parent") parentEid: String,
        @Query("limit[messages.replies]") repliesLimit: Int
    ): MessagesCollectionResponse

    /**
     * Same list URL as getComments but without the replies embeds or their properties, so returned
     * messages carry no nested replies. Filters come only through the parameters map.
     */
    @GET(
        "networks/{network_eid}/messages/" +
            "?embed=messages.attachments," +
            "messages.author," +
            "messages.mentionedUsers," +
            "messages.translations," +
            "messages.language" +
            "&properties[author]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState" +
            "&properties[mentionedUsers]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted,userState"
    )
    /**
     * Retrofit rejects a null key or value in a QueryMap when the call is built, even though this
     * map type admits nulls.
     */
    suspend fun getCommentReplies(
        @Path("network_eid") networkEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap parameters: Map<String?, String?>
    ): MessagesCollectionResponse

    /**
     * The RxJava adapter completes on a 2xx status and errors on any other. No request is sent
     * until the Completable is subscribed.
     */
    @DELETE("networks/{network_eid}/messages/{message_eid}/")
    fun deleteMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Completable

    /**
     * Coroutine twin of deleteMessage; an error status throws ApiError.
     */
    @DELETE("networks/{network_eid}/messages/{message_eid}/")
    suspend fun deleteMessageCo(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Response<Unit>

    /**
     * No query is fixed here, so only what the map asks for is embedded; for example, an entry
     * embed to author adds ?embed=author.
     */
    @GET(
        "networks/{network_eid}/messages/{message_eid}/"
    )
    fun getMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @QueryMap embed: Map<String?, String?>
    ): Single<MessageResponse>

    /**
     * Same URL and map as getMessage, but the parsed body is returned directly rather than wrapped
     * in Single.
     */
    @GET(
        "networks/{network_eid}/messages/{message_eid}/"
    )
    /**
     * Throws ApiError on a non-2xx status.
     */
    suspend fun getMessageCo(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @QueryMap embed: Map<String?, String?>
    ): MessageResponse

    /**
     * The lightest list query: only attachments, author and mentioned users are embedded, with no
     * replies, translations or language.
     */
    @GET(
        "networks/{network_eid}/messages/" +
            "?embed=messages.attachments," +
            "messages.author," +
            "messages.mentionedUsers" +
            "&properties[author]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState" +
            "&properties[mentionedUsers]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted,userState"
    )
    suspend fun getMessages(
        @Path("network_eid") networkEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap parameters: Map<String?, String?>
    ): MessagesCollectionResponse

    /**
     * No offset or limit is sent, so the history comes back unpaged. Its embed adds videos, files
     * and images. Author properties drop pronouns, header background and job title, and mentioned
     * users carry only EID and name.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/history?embed=messages.attachments,messages.videos,messages.files," +
        "messages.images,messages.author,messages.mentionedUsers" +
        "&properties[author]=avatarThumbnailUrl,EID,external,fullName,deleted,userState" +
        "&properties[mentionedUsers]=EID,fullName")
    suspend fun getMessageHistory(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): MessagesCollectionResponse

    @POST("networks/{network_eid}/messages/")
    suspend fun createMessage(
        @Path("network_eid") networkEid: String,
        @Body message: NewMessageRequest
    ): ApiResponse

    /**
     * Edits use POST on the message URL. The response body is dropped and only the status and
     * headers are kept.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/")
    suspend fun updateMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Body message: EditedMessageRequest
    ): Response<Unit>

    /**
     * Posts to the read action, while markNewsItemRead posts to markread on the same message,
     * which is a different endpoint.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/read")
    fun markMessageRead(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Completable

    @POST("networks/{network_eid}/messages/{message_eid}/read")
    suspend fun markMessageReadCo(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Response<Unit>

    @POST("networks/{network_eid}/messages/{message_eid}/markread")
    fun markNewsItemRead(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Completable

    @POST("networks/{network_eid}/messages/{message_eid}/markread")
    suspend fun markNewsItemReadCo(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Response<Unit>

    /**
     * The slot is named news_eid but fills the same position that message_eid fills in the other
     * message actions.
     */
    @POST("networks/{network_eid}/messages/{news_eid}/markacknowledged")
    suspend fun markAcknowledged(
        @Path("network_eid") networkEid: String,
        @Path("news_eid") newsEid: String
    ): Response<Unit>

    /**
     * Reminders sit under events rather than messages, yet the slot takes the message EID. The
     * reminder settings travel in the body.
     */
    @POST("networks/{network_eid}/events/{message_eid}/reminders/")
    suspend fun setEventReminder(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Body reminderRequest: SetEventRemindersRequest
    ): SetEventRemindersResponse

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root and drop
     * any path prefix the base URL has, unlike the relative paths above. The user report paths
     * below do the same.
     */
    @POST("/networks/{network_eid}/messages/{message_eid}/report")
    fun reportMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Completable

    @POST("/networks/{network_eid}/messages/{message_eid}/report")
    suspend fun reportMessageCo(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Response<Unit>

    /**
     * The nullable Call sends nothing until it is executed or enqueued. reportUserCo and
     * reportUserRx target the same URL.
     */
    @POST("/networks/{network_eid}/users/{user_eid}/report")
    fun reportUser(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String
    ): Call<Void?>?

    @POST("/networks/{network_eid}/users/{user_eid}/report")
    suspend fun reportUserCo(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String
    ): Response<Unit>

    @POST("/networks/{network_eid}/users/{user_eid}/report")
    fun reportUserRx(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String
    ): Completable

    /**
     * url travels as a query value that Retrofit percent-encodes, and the reply is parsed directly
     * into an Embed.
     */
    @GET("urls/meta/")
    suspend fun getUrlMetadata(
        @Query("url") url: String
    ): MessageResponse.Embed
}
