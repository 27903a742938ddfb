/*
 * Gson-mapped body of a roles listing: the roles sit in a list under the "_embedded" object, and
 * every field is nullable with a null default, so absent keys stay null.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class RolesResponse(
    @SerializedName("_embedded") var embedded: Embedded? = null,
) {
    data class Embedded(
        var roles: List<Role>? = null,
    )
    data class Role(
        var type: String? = null,
        var key: String? = null,
        @SerializedName("EID") var eid: String? = null,
        var name: String? = null,
        var roleType: String? = null,
        var permissions: List<String>? = null,
        var renameable: Boolean? = null,
        var editable: Boolean? = null,
        var deletable: Boolean? = null,
        var default: Boolean? = null,
        var numUsers: Int? = null,
    )
}
