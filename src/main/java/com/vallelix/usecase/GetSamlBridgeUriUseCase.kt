/*
 * Asks the SAML service for a bridge URL for the given network and app, then maps the response
 * into a domain model.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.SamlService
import com.vallelix.module.data.model.domain.saml.SamlBridgeUriModel
import com.vallelix.module.data.model.domain.saml.SamlBridgeUriModel.Companion.toDomain
import javax.inject.Inject

class GetSamlBridgeUriUseCase @Inject constructor(
    private val samlService: SamlService
) {

    /**
     * Both ids may be null and are passed to the service unchanged.
     */
    suspend fun executeCo(networkEid: String?, appEid: String?): SamlBridgeUriModel {
        val response = samlService.getSamlBridgeUrl(
            networkEid = networkEid,
            appEid = appEid
        )

        return response.toDomain()
    }
}
