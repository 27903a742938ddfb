/*
 * App URL and signed request, nested in data; every field is nullable.
 */
package com.vallelix.module.data.model.api.response

data class SignedRequestResponse(
    val data: Data? = null,
) {

    data class Data(
        val appUrl: String? = null,
        val signedRequest: String? = null,
    )
}
