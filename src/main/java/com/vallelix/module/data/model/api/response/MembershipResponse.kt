/*
 * Gson model whose isAdmin flag is read from the JSON key admin.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class MembershipResponse(
    @SerializedName("admin")
    val isAdmin: Boolean
)
