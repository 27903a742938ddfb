/*
 * Lists the outcomes that loading an event's details or selecting a tab can report. They are
 * subtypes of a sealed Result, so a when over them can be exhaustive. Only LoadingSucceed carries
 * loaded data.
 */
package com.vallelix.feature.event.detail

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

sealed class EventItemResult : Result {
    data object LoadingFinished : EventItemResult()

    data class LoadingStarted(
        val isRefreshing: Boolean
    ) : EventItemResult()

    data object LoadingFailed : EventItemResult()

    /**
     * translation defaults to null, so callers without one can leave it out; pronounsList may also
     * be null.
     */
    data class LoadingSucceed(
        val event: EventModel,
        val translation: TranslationModel? = null,
        val featureToggle: FeatureToggleModel,
        val networkResponse: NetworkResponse,
        val pronounsList: List<PronounsResponse.Options>?
    ) : EventItemResult()

    data class TabSelected(val tab: EventDetailsTab) : EventItemResult()
}
