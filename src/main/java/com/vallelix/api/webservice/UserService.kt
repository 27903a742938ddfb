/*
 * Retrofit declarations for user endpoints within a network: single profiles, paged lists of
 * users, group members, message likers, addressees and event audience, plus profile updates, email
 * confirmation, whoami and cover reset. Most reads come in pairs, an RxJava Single variant and a
 * suspend variant with the Co suffix hitting the same path. Some pairs differ in the fixed query
 * text, so check both when changing one. The embed and properties parameters baked into each path
 * choose which user fields the server returns, and the caller's @Query values are appended after
 * them.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.UserNameRequest
import com.vallelix.module.data.model.api.request.UserProfileRequest
import com.vallelix.module.data.model.api.response.EmailConfirmationResponse
import com.vallelix.module.data.model.api.response.FeedbackResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.api.response.UsersCollectionResponse
import com.vallelix.module.data.model.api.response.WhoAmIResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserService {

    /**
     * The embed list asks for the full profile, including birthday, languages, email, phone
     * numbers and address, which the list endpoints below do not request.
     */
    @GET("networks/{network_eid}/users/{user_eid}/?embed=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted,userState,birthday,languages,primaryEmail,telephoneNumbers,address")
    fun getUser(@Path("network_eid") networkEid: String, @Path("user_eid") userEid: String): Single<UserResponse>

    /**
     * Suspend twin of getUser with an identical URL; keep the two embed lists in step.
     */
    @GET("networks/{network_eid}/users/{user_eid}/?embed=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted,userState,birthday,languages,primaryEmail,telephoneNumbers,address")
    suspend fun getUserCo(@Path("network_eid") networkEid: String, @Path("user_eid") userEid: String): UserResponse

    /**
     * Offset and limit page the results, and the sort is fixed to fullName ascending. Empty group,
     * scope, role or keyword strings are still sent as empty values, because Retrofit skips only
     * null query values.
     */
    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    fun getUsers(
        @Path("network_eid") networkEid: String,
        @Query("group") groupEid: String,
        @Query("scope") scope: String,
        @Query("role") role: String,
        @Query("q") keyword: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    /**
     * Unlike getUsers, this variant also requests isBot and has no fixed sort. Each entry of the
     * sort map becomes its own query parameter, so an empty map sends no sort at all.
     */
    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,isBot")
    suspend fun getUsersCo(
        @Path("network_eid") networkEid: String,
        @Query("group") groupEid: String,
        @Query("scope") scope: String,
        @Query("role") role: String,
        @Query("q") keyword: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap sort: Map<String, String>
    ): UsersCollectionResponse

    /**
     * All requested EIDs travel in the one eid value, so the caller must join them into a single
     * string before calling.
     */
    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    fun getMultipleUsers(
        @Path("network_eid") networkEid: String,
        @Query("eid") eids: String,
    ): Single<UsersCollectionResponse>

    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    suspend fun getMultipleUsersCo(
        @Path("network_eid") networkEid: String,
        @Query("eid") eids: String,
    ): UsersCollectionResponse

    /**
     * Likers of a message, paged and sorted by full name; the properties also include deleted and
     * userState, which the general user lists do not request.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/likers/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted,userState&sort[fullName]=asc")
    fun getMessageLikers(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    @GET("networks/{network_eid}/messages/{message_eid}/likers/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted,userState&sort[fullName]=asc")
    suspend fun getMessageLikersCo(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): UsersCollectionResponse

    /**
     * The read flag goes out as the literal true or false and filters the message's addressees on
     * the server.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/addressees/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted,userState&sort[fullName]=asc")
    fun getMessageReaders(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("read") isUsersWhoRead: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    @GET("networks/{network_eid}/messages/{message_eid}/addressees/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted,userState&sort[fullName]=asc")
    suspend fun getMessageReadersCo(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("read") isUsersWhoRead: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): UsersCollectionResponse

    /**
     * Audience filtered by the rsvp value and paged; this path also embeds users.avatar and sets
     * no sort.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/audience/?embed=users,users.avatar&properties[users]=EID,avatarThumbnailUrl,fullName,name,jobTitle,deleted,userState,external")
    fun getAudience(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("rsvp") filter: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    @GET("networks/{network_eid}/messages/{message_eid}/audience/?embed=users,users.avatar&properties[users]=EID,avatarThumbnailUrl,fullName,name,jobTitle,deleted,userState,external")
    suspend fun getAudienceCo(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("rsvp") filter: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): UsersCollectionResponse

    @GET("networks/{network_eid}/groups/{group_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    fun getGroupMembers(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String,
        @Query("q") keyword: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    /**
     * Like getUsersCo, the sort comes from the map rather than the path, so its order matches
     * getGroupMembers only when the map asks for fullName ascending.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle")
    suspend fun getGroupMembersCo(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String,
        @Query("q") keyword: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap sort: Map<String, String>
    ): UsersCollectionResponse

    /**
     * POSTs the full UserProfileRequest to the user resource; the body encoding depends on the
     * converter the Retrofit instance was built with.
     */
    @POST("networks/{network_eid}/users/{user_eid}/")
    fun updateUserProfile(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String,
        @Body userProfileRequest: UserProfileRequest
    ): Single<FeedbackResponse>

    @POST("networks/{network_eid}/users/{user_eid}/")
    suspend fun updateUserProfileCo(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String,
        @Body userProfileRequest: UserProfileRequest
    ): FeedbackResponse

    /**
     * Same path as the profile update, but the body is a UserNameRequest instead of the full
     * profile.
     */
    @POST("networks/{network_eid}/users/{user_eid}/")
    suspend fun updateUserName(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String,
        @Body userNameRequest: UserNameRequest
    ): FeedbackResponse

    @FormUrlEncoded
    @POST("networks/{networkEID}/users/{userID}/confirm")
    suspend fun confirmEmail(
        @Path("networkEID") networkEid: String,
        @Path("userID") userEid: String,
        @Query("expect") expect: String = "200-ok",
        @Field("email") email: String,
        @Field("confirm_token") token: String
    ): EmailConfirmationResponse

    @GET("whoami/")
    suspend fun getWhoAmI(@Query("embed") embed: String?): WhoAmIResponse

    /**
     * POST with no body; the path alone identifies whose cover image to reset.
     */
    @POST("networks/{network_eid}/users/{user_eid}/background/reset")
    suspend fun resetCoverImage(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String
    ): FeedbackResponse
}
