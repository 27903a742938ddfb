/*
 * Retrofit service for chat conversations in a network. It lists and fetches conversations and
 * their messages, lists participants, creates a conversation, and changes a conversation's title,
 * avatar or membership. Each read carries a fixed query string that picks which related records
 * are embedded, which of their properties come back, and how many items each embedded list may
 * hold. The write calls return a Retrofit Response, so callers check the status themselves.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.AddParticipantsRequest
import com.vallelix.module.data.model.api.request.UpdateChatAvatarRequest
import com.vallelix.module.data.model.api.request.UpdateChatTitleRequest
import com.vallelix.module.data.model.api.response.ConversationCreatedResponse
import com.vallelix.module.data.model.api.response.ConversationMessagesResponse
import com.vallelix.module.data.model.api.response.ConversationResponse
import com.vallelix.module.data.model.api.response.ConversationsResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UsersCollectionResponse
import com.vallelix.module.data.model.api.response.UsersEidsCollectionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("FunctionMaxLength")
interface ChatService {

    /**
     * Embeds the last message with its author and attachments, plus the participants, and caps
     * each embedded list at 100. The author and participant fields are limited to those listed,
     * and jobTitle is included.
     */
    @GET("networks/{network_eid}/conversations/{conversation_eid}/?embed=lastMessage.attachments,lastMessage.author,participants&limit[messages.attachments]=100&limit[messages.participants]=100&limit[participants]=100&properties[lastMessage.author]=avatarThumbnailUrl,deleted,userState,external,fullName,headerBackgroundUrl,dnd,presenceStatus,name,jobTitle&properties[participants]=avatarThumbnailUrl,deleted,userState,external,fullName,headerBackgroundUrl,dnd,presenceStatus,name,jobTitle")
    suspend fun getConversation(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") chatEid: String
    ): ConversationResponse

    /**
     * Requests only each participant's EID. With the default limit of 1000, up to 1000 ids come
     * back in one call.
     */
    @GET("networks/{network_eid}/conversations/{conversation_eid}/participants/?properties[users]=EID")
    suspend fun getAllParticipantsEids(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") chatEid: String,
        @Query("limit") limit: Int = 1000
    ): UsersEidsCollectionResponse

    /**
     * Participants are sorted by full name in ascending order and paged by offset and limit. For
     * example, offset 50 with limit 25 returns the 51st to 75th names in that order.
     */
    @GET("networks/{network_eid}/conversations/{conversation_eid}/participants/?sort[fullName]=asc&embed=users&properties[users]=presenceStatus,dnd,avatarThumbnailUrl,deleted,userState,external,fullName,name,jobTitle")
    suspend fun getParticipantsCo(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") chatEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): UsersCollectionResponse

    /**
     * date_before and date_after default to null, and Retrofit omits null query parameters, so the
     * plain call is bounded only by limit. Unlike getConversation, jobTitle is not among the
     * requested properties.
     */
    @GET("networks/{network_eid}/conversations/?embed=conversations.lastMessage.attachments,conversations.lastMessage.author,conversations.participants&limit[messages.attachments]=100&limit[messages.participants]=100&limit[participants]=100&properties[conversations.lastMessage.author]=avatarThumbnailUrl,deleted,userState,external,fullName,headerBackgroundUrl,dnd,presenceStatus,name&properties[conversations.participants]=avatarThumbnailUrl,deleted,userState,external,fullName,headerBackgroundUrl,dnd,presenceStatus,name")
    suspend fun getConversations(
        @Path("network_eid") networkEid: String,
        @Query("date_before") dateBefore: String? = null,
        @Query("date_after") dateAfter: String? = null,
        @Query("limit") limit: Int
    ): ConversationsResponse

    /**
     * The conversation is chosen by query rather than by path. date_before bounds the messages by
     * time, and a null value drops the parameter. The originator is embedded as well as the
     * author.
     */
    @GET("networks/{network_eid}/messages/?embed=messages.attachments,messages.author,messages.originator,messages.participants&limit[messages.attachments]=100&limit[messages.participants]=100&properties[messages.author]=avatarThumbnailUrl,deleted,userState,external,fullName,headerBackgroundUrl,dnd,presenceStatus")
    suspend fun getConversationMessages(
        @Path("network_eid") networkEid: String,
        @Query("conversation") conversationEid: String,
        @Query("limit") limit: Int,
        @Query("date_before") dateBefore: String?
    ): ConversationMessagesResponse

    /**
     * Uses the same embedding as getConversationMessages, but addresses one message by its id.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/?embed=attachments,author,originator,participants&limit[attachments]=100&limit[participants]=100&properties[author]=avatarThumbnailUrl,deleted,userState,external,fullName,headerBackgroundUrl,dnd,presenceStatus")
    suspend fun getConversationMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): MessageResponse

    /**
     * The body is an AddParticipantsRequest, so a new conversation is created from a participant
     * list. The created conversation comes back wrapped in a Response.
     */
    @POST("networks/{network_eid}/conversations/")
    suspend fun createConversation(
        @Path("network_eid") networkEid: String,
        @Body participantsRequest: AddParticipantsRequest
    ): Response<ConversationCreatedResponse>

    /**
     * updateTitle and updateAvatar POST to the same conversation URL and differ only in the
     * request body they send.
     */
    @POST("networks/{network_eid}/conversations/{conversation_eid}/")
    suspend fun updateTitle(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") chatEid: String,
        @Body chatTitleRequest: UpdateChatTitleRequest
    ): Response<Unit>

    @POST("networks/{network_eid}/conversations/{conversation_eid}/")
    suspend fun updateAvatar(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") chatEid: String,
        @Body chatAvatarRequest: UpdateChatAvatarRequest
    ): Response<Unit>

    /**
     * add-participants, leave and markread are action sub-paths of the conversation URL, and none
     * of them parses a response body.
     */
    @POST("networks/{network_eid}/conversations/{conversation_eid}/add-participants")
    suspend fun addParticipants(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") chatEid: String,
        @Body participantsRequest: AddParticipantsRequest
    ): Response<Unit>

    @POST("networks/{network_eid}/conversations/{conversation_eid}/leave")
    suspend fun leaveConversation(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") conversationEid: String
    ): Response<Unit>

    @POST("networks/{network_eid}/conversations/{conversation_eid}/markread")
    suspend fun markAsRead(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") conversationEid: String
    ): Response<Unit>
}
