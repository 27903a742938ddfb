/*
 * Result events for the edit-history screen: three field-less loading markers and one DataLoaded
 * payload, all implementing the shared Result type.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

sealed class EditHistoryResult : Result {
    data object LoadingStarted : EditHistoryResult()
    data object LoadingFinished : EditHistoryResult()
    data object LoadingFailed : EditHistoryResult()
    /**
     * Carries the message list, plus nullable pronoun options, network response and feature-toggle
     * model.
     */
    data class DataLoaded(
        val messages: List<MessageModel>,
        val pronounsList: List<PronounsResponse.Options>?,
        val networkResponse: NetworkResponse?,
        val featureToggleModel: FeatureToggleModel?
    ) : EditHistoryResult()
}
