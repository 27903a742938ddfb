/*
 * Wraps a URI string as a HasUriModel and builds one from a SamlBridgeUrlResponse by taking its
 * data.uri.
 */
package com.vallelix.module.data.model.domain.saml

import com.vallelix.module.data.model.api.response.SamlBridgeUrlResponse

data class SamlBridgeUriModel(override val uri: String) : HasUriModel {
    companion object {
        fun SamlBridgeUrlResponse.toDomain(): SamlBridgeUriModel =
            SamlBridgeUriModel(data.uri)
    }
}
