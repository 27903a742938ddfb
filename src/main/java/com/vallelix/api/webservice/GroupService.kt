/*
 * Describes a network's group endpoints: reading a group or the default recipient, changing or
 * resetting a group's emblem and background images, switching notifications for one group or for
 * all groups of a type, and listing a user's organizations. Every POST here returns
 * Response<Unit>, so an HTTP error reaches the caller as an unsuccessful response rather than an
 * exception, and isSuccessful must be checked.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.UpdateGroupAvatarRequest
import com.vallelix.module.data.model.api.request.UpdateGroupCoverRequest
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.api.response.GroupsCollectionResponse
import com.vallelix.module.data.model.api.response.RecipientGroupResponse
import io.reactivex.rxjava3.core.Maybe
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GroupService {

    /**
     * The fixed properties selection limits the group to its emblem thumbnails, type, name, parent
     * and the _user object's permissions and role. getRecipientGroupCo requests the same URL as a
     * suspend call rather than as an RxJava Maybe.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/?properties[self]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,_user&properties[_user]=permissions,role")
    fun getRecipientGroup(@Path("network_eid") networkEid: String,
                          @Path("group_eid") groupEid: String): Maybe<RecipientGroupResponse>

    /**
     * Avatar and cover updates post to the same group URL and differ only in the request body
     * type, so the body alone decides what changes.
     */
    @POST("networks/{network_eid}/groups/{group_eid}/")
    suspend fun updateAvatarImage(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String,
        @Body updateGroupAvatarRequest: UpdateGroupAvatarRequest
    ): Response<Unit>

    @POST("networks/{network_eid}/groups/{group_eid}/emblem/reset")
    suspend fun resetAvatarImage(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String,
    ): Response<Unit>

    @POST("networks/{network_eid}/groups/{group_eid}/")
    suspend fun updateCoverImage(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String,
        @Body updateGroupCoverRequest: UpdateGroupCoverRequest
    ): Response<Unit>

    @POST("networks/{network_eid}/groups/{group_eid}/background/reset")
    suspend fun resetCoverImage(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String,
    ): Response<Unit>

    @POST("networks/{networkEid}/groups/enable-notifications")
    suspend fun enableAllNotifications(
        @Path("networkEid") networkEid: String,
        @Query("type") type: String
    ): Response<Unit>

    @POST("networks/{networkEid}/groups/disable-notifications")
    suspend fun disableAllNotifications(
        @Path("networkEid") networkEid: String,
        @Query("type") type: String
    ): Response<Unit>

    @POST("networks/{networkEid}/groups/{groupEid}/enable-notifications")
    suspend fun enableNotifications(
        @Path("networkEid") networkEid: String,
        @Path("groupEid") groupEid: String
    ): Response<Unit>

    @POST("networks/{networkEid}/groups/{groupEid}/disable-notifications")
    suspend fun disableNotifications(
        @Path("networkEid") networkEid: String,
        @Path("groupEid") groupEid: String
    ): Response<Unit>

    @GET("networks/{network_eid}/recipients/default")
    suspend fun getDefaultRecipient(@Path("network_eid") networkEid: String): GroupResponse

    @GET("networks/{network_eid}/groups/{group_eid}/?properties[self]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,_user&properties[_user]=permissions,role")
    suspend fun getRecipientGroupCo(@Path("network_eid") networkEid: String,
                          @Path("group_eid") groupEid: String): RecipientGroupResponse

    /**
     * The default empty embed map adds no query parameters; otherwise each entry is appended as
     * key=value.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/")
    suspend fun getGroup(@Path("network_eid") networkEid: String,
                         @Path("group_eid") groupEid: String,
                         @QueryMap embed: Map<String, String> = mapOf()
    ): GroupResponse

    /**
     * The type filter and limit=50 are fixed and no offset is exposed, so one call asks for at
     * most the first 50 matching groups.
     */
    @GET("networks/{network_eid}/users/{user_eid}/groups?type=business_unit,local_department&embed=groups" +
            "&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,numMembers&limit=50")
    suspend fun getUserOrganizations(@Path("network_eid") networkEid: String, @Path("user_eid") userEid: String
    ): GroupsCollectionResponse
}
