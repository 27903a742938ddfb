/*
 * Gson model of login info: the identity provider, read from lowercase wire values, its optional
 * URL, and a map of string form fields.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class LoginInfoResponse(
    val identityProvider: IdentityProvider,
    val idpUrl: String?,
    val form: Map<String, String>
) {
    enum class IdentityProvider {
        @SerializedName("unknown")
        UNKNOWN,

        @SerializedName("default")
        DEFAULT,

        @SerializedName("saml2")
        SAML2
    }
}
