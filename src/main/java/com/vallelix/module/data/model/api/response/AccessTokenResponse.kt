/*
 * Maps the JSON keys access_token, expires_in and refresh_token onto Kotlin properties through
 * Gson.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
    @SerializedName("access_token") var accessToken: String?,
    @SerializedName("expires_in") var expiresIn: Int,
    @SerializedName("refresh_token") var refreshToken: String?
)
