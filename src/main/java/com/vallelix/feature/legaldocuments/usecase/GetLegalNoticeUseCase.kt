/*
 * Passes a request for the current legal notice to the network repository and forwards the result
 * to the caller's Listener.
 */
package com.vallelix.feature.legaldocuments.usecase

import com.vallelix.module.data.model.api.response.LegalNoticeResponse
import com.vallelix.storage.repository.network.NetworkRepository

class GetLegalNoticeUseCase(private val repository: NetworkRepository) {

    fun getCurrentLegalNotice(networkEid: String, listener: Listener) {
        repository.getCurrentLegalNotice(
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
         * The response is nullable and is passed through unchanged, so callers must handle a
         * success with no notice.
         */
        fun onSuccess(currentLegalNotice: LegalNoticeResponse?)
        fun onFailure()
    }
}
