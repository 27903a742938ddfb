package com.vallelix.feature.legaldocuments.usecase

import com.vallelix.storage.repository.network.NetworkRepository

class AcceptTermsAndConditionsUseCase(private val repository: NetworkRepository) {

    /**
     * Sends the accepted terms version; the failure keeps its cause so callers can tell a changed
     * version from other errors.
     */
    fun acceptTerms(networkEid: String, termsVersion: String?, listener: Listener) {
        repository.acceptTermsOfService(
            networkEid,
            termsVersion,
            {
                listener.onSuccess()
            },
            {
                listener.onFailure(it)
            }
        )
    }

    interface Listener {
        fun onSuccess()
        fun onFailure(t: Throwable)
    }
}
