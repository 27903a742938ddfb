/*
 * Passes a request for the current privacy statement to the network repository and relays success
 * or failure to a Listener.
 */
package com.vallelix.feature.legaldocuments.usecase

import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.storage.repository.network.NetworkRepository

class GetPrivacyStatementUseCase(private val repository: NetworkRepository) {

    fun getCurrentPrivacyStatement(networkEid: String, listener: Listener) {
        repository.getCurrentPrivacyStatement(
            networkEid,
            {
                listener.onSuccess(it)
            },
            {
                listener.onFailure()
            }
        )
    }

    interface Listener {
        /**
         * Unlike the legal notice listener, this response is declared non-null.
         */
        fun onSuccess(currentPrivacyStatement: PrivacyStatementResponse)
        fun onFailure()
    }
}
