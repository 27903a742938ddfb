/*
 * Request body that nests a first name and family name inside a name object.
 */
package com.vallelix.module.data.model.api.request

data class UserNameRequest(
    val name: Name,
) {
    data class Name(
        val firstName: String,
        val familyName: String,
    )
}
