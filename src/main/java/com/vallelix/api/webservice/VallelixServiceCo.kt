/*
 * Suspending Retrofit calls for devices, networks, network aggregates, feature toggles, roles,
 * user settings, the timeline and per-message reactions and flags. Each method is one HTTP
 * request: path parameters fill the URL, and query parameters that are null are left out by
 * Retrofit. The interface keeps no state, so the calls have no required order.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.api.response.FeatureToggleResponse
import com.vallelix.module.data.model.api.response.FeedbackResponse
import com.vallelix.module.data.model.api.response.MessagesCollectionResponse
import com.vallelix.module.data.model.api.response.NetworkAggregateResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.RecipientsCollectionResponse
import com.vallelix.module.data.model.api.response.RolesResponse
import com.vallelix.module.data.model.api.response.UserSettingsResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Coroutine twin of [VallelixService]: the same URLs, but suspending and returning the parsed body
 * (an error answer throws ApiError).
 */
interface VallelixServiceCo {

    /**
     * Because the result type is nullable, an empty body comes back as null rather than failing,
     * so callers must handle null as well as a device.
     */
    @GET("my-devices/{device_id}/")
    suspend fun getDevice(@Path("device_id") deviceId: String): DeviceResponse?

    @POST("my-devices/")
    suspend fun updateDevice(@Body deviceResponse: DeviceResponse): FeedbackResponse?

    @GET("networks/{network_eid}/messages/{message_eid}/recipients/?embed=recipients")
    suspend fun getMessageRecipients(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): RecipientsCollectionResponse

    /**
     * Plain fetch of the network itself, without any of the embeds that the aggregate calls ask
     * for.
     */
    @GET("networks/{network_eid}/")
    suspend fun getNetwork(@Path("network_eid") networkEid: String): NetworkResponse

    /**
     * One request embeds the profile with its network, group types, the user's groups, apps,
     * whoami, announcements and pronouns, plus name, url, version and effectuated of the terms,
     * with at most 100 items per collection.
     */
    @GET("networks/{network_eid}/aggregate/?embed=networkProfile.network,groupTypes,myGroups,apps,whoami,announcements,pronounsList&properties[terms]=name,url,version,effectuated&limit=100")
    suspend fun getNetworkAggregate(
        @Path("network_eid") networkEid: String?,
        @Query("timezone") timezone: String?,
    ): NetworkAggregateResponse

    /**
     * Same aggregate URL as getNetworkAggregate but with only networkProfile.network embedded, so
     * the answer carries far less.
     */
    @GET("networks/{network_eid}/aggregate/?embed=networkProfile.network")
    suspend fun getNetworkProfile(
        @Path("network_eid") networkEid: String,
        @Query("timezone") timezone: String?,
    ): NetworkAggregateResponse

    @GET("networks/{network_eid}/features/")
    suspend fun getNetworkFeatureToggles(@Path("network_eid") networkEid: String?): FeatureToggleResponse

    @GET("networks/{network_eid}/roles/")
    suspend fun getRoles(@Path("network_eid") networkEid: String): RolesResponse

    /**
     * Settings are read here and written back below through the same URL, GET versus POST.
     */
    @GET("networks/{network_eid}/users/{user_eid}/settings/")
    suspend fun getSettings(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String,
    ): UserSettingsResponse

    /**
     * Sends the whole UserSettingsResponse as the request body, so fields the caller did not set
     * go along as they are.
     */
    @POST("networks/{network_eid}/users/{user_eid}/settings/")
    suspend fun updateSettings(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String,
        @Body settings: UserSettingsResponse,
    ): FeedbackResponse?

    @GET("networks/{network_eid}/timeline/?embed=messages,messages.author,messages.recipients,messages.attachments,messages.mentionedUsers,messages.recentCommenters,messages.pinner,messages.translations")
    suspend fun getTimeline(
        @Path("network_eid") networkEid: String,
        @Query("before") beforeDate: String?,
        @Query("after") afterDate: String?,
        @Query("user") userEid: String?,
        @Query("group") groupEid: String?,
        @Query("limit") limit: Int,
        @QueryMap filters: Map<String, String>,
    ): MessagesCollectionResponse?

    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/react")
    suspend fun reactMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Field("type") reactionType: String,
    )

    /**
     * Unlike reactMessage it sends no reaction type; only the network and message eids identify
     * the call.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/unreact")
    suspend fun unReactMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
    )

    /**
     * Posts one form field to the message's own URL. Retrofit sends the Boolean as the text true
     * or false.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/")
    suspend fun setMessageCommentable(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Field("commentable") commentable: Boolean,
    )

    /**
     * Same URL as setMessageCommentable; only the form field differs, so each call changes a
     * single flag.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/")
    suspend fun setMessageReactable(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Field("reactable") reactable: Boolean,
    )
}
