/*
 * Fetches the current terms of one network from NetworkRepository and reports back through a
 * Listener. The repository's success callback maps to onSuccess with the TermsResponse, and its
 * error callback maps to onFailure.
 */
package com.vallelix.feature.legaldocuments.usecase

import com.vallelix.module.data.model.api.response.TermsResponse
import com.vallelix.storage.repository.network.NetworkRepository

class GetTermsAndConditionsUseCase(private val repository: NetworkRepository) {

    /**
     * Forwards the repository result to the listener; failure carries no cause.
     */
    fun getRecentTerms(networkEid: String, listener: Listener) {
        repository.getCurrentTerms(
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
        fun onSuccess(currentTerms: TermsResponse)
        fun onFailure()
    }
}
