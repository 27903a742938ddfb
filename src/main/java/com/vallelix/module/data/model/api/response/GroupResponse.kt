/*
 * Gson-parsed group record implementing IApiObject, in which the JSON keys EID, hidden, _user and
 * _embedded map to renamed Kotlin properties. A group can nest its parent group and a root folder
 * message. The caller's own membership, role and permissions sit in EndUserMetadata. The
 * with-methods return modified copies and leave the original unchanged.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class GroupResponse(
    @SerializedName("EID")
    override val eid: String,
    override val type: String,
    val name: String,
    val description: String?,
    val emblemThumbnailUrl: String?,
    val defaultEmblemThumbnailUrl: String?,
    val groupType: String?,
    val hasExternalMembers: Boolean,
    val headerBackgroundUrl: String?,
    @SerializedName("hidden")
    val isHidden: Boolean,
    val parent: GroupResponse?,
    val rootFolder: MessageResponse?,
    val numMembers: Int,
    @SerializedName("_user")
    val endUserMetadata: EndUserMetadata?,
    val created: ZonedDateTime?,
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
) : IApiObject {
    /**
     * Contents of the _embedded JSON object, which holds only an emblem message.
     */
    data class Embedded(
        val emblem: MessageResponse? = null
    )
    data class EndUserMetadata(
        @SerializedName("member")
        val isMember: Boolean,
        val permissions: String,
        val role: String,
        @SerializedName("notificationsEnabled")
        val isNotificationsEnabled: Boolean
    )

    fun withNumMembers(numMembers: Int): GroupResponse {
        return this.copy(
            numMembers = numMembers
        )
    }

    /**
     * When endUserMetadata is null, the copy keeps it null, so the new role is not stored
     * anywhere.
     */
    fun withRole(role: String): GroupResponse {
        return this.copy(
            endUserMetadata = this.endUserMetadata?.copy(
                role = role
            )
        )
    }
}
