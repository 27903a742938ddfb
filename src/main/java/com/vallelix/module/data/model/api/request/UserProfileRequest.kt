/*
 * Holds the profile fields of a request body that Gson serializes, reusing the nested types of the
 * user response model. Only eid and type must be given, and every other field defaults to null.
 */
package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.vallelix.module.data.model.api.other.SerializeNullsAdapterFactory
import com.vallelix.module.data.model.api.response.ApiObjectResponse
import com.vallelix.module.data.model.api.response.IApiObject
import com.vallelix.module.data.model.api.response.UserResponse

/**
 * JSON keys follow the property names except eid, which is written as EID, and bio, which is
 * written as aboutMe. Because nullSafe is false, Gson hands a null birthday to the factory's
 * adapter instead of its own null-safe wrapper.
 */
data class UserProfileRequest(
    @SerializedName("EID") override val eid: String,
    override val type: String,
    val address: UserResponse.Address? = null,
    @JsonAdapter(value = SerializeNullsAdapterFactory::class, nullSafe = false) val birthday: String? = null,
    val emailAddresses: List<UserResponse.EmailAddress>? = null,
    val fullName: String? = null,
    val jobTitle: String? = null,
    val languages: List<String>? = null,
    val name: UserResponse.Name? = null,
    val preferredLanguage: String? = null,
    val primaryEmail: String? = null,
    val telephoneNumbers: List<UserResponse.TelephoneNumber>? = null,
    val avatar: ApiObjectResponse? = null,
    val headerBackground: ApiObjectResponse? = null,
    val pronouns: UserResponse.UserPronouns? = null,
    @SerializedName("aboutMe") val bio: String? = null,
    val autoTranslation: Boolean? = null,
    val cover: ApiObjectResponse? = null
) : IApiObject
