/*
 * Joins a network by sending a string map built by the caller to the activation service, and the
 * companion constants name keys that callers can put in that map.
 */
package com.vallelix.usecase.activation

import com.vallelix.api.webservice.ActivationService
import com.vallelix.module.data.model.api.response.JoinNetworkResponse

class JoinNetworkUseCase(
    private val activationService: ActivationService
) {

    suspend fun join(
        networkEid: String,
        body: Map<String, String>
    ): JoinNetworkResponse = activationService.join(networkEid, body)

    companion object {
        const val TERM_OF_USE__VERSION = "agreementVersion"
        const val PRIVACY_VERSION = "privacyStatementVersion"
        const val PASSWORD = "password"
    }
}
