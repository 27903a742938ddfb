/*
 * Response holding a message and, nested under data, a single uri string.
 */
package com.vallelix.module.data.model.api.response

data class SamlBridgeUrlResponse(
    val message: String,
    val data: Data,
) {
    data class Data(val uri: String)
}
