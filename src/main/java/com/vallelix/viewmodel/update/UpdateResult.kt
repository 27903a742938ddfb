/*
 * Models update loading outcomes as a closed set of Result values: started with a refresh flag,
 * succeeded with loaded models and context, failed, and finished.
 */
package com.vallelix.viewmodel.update

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.AppUpdateModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UpdateModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.rx.Result

sealed class UpdateResult : Result {
    data object LoadingFinished : UpdateResult()

    data class LoadingStarted(
        val isRefreshing: Boolean
    ) : UpdateResult()

    /**
     * The update and translation fields default to null, so a success may carry any subset of
     * them; the remaining four have no default and must be passed, though pronounsList itself may
     * be null.
     */
    data class LoadingSucceed(
        val update: UpdateModel? = null,
        val appUpdate: AppUpdateModel? = null,
        val translation: TranslationModel? = null,
        val translationState: TranslationState? = null,
        val featureToggleModel: FeatureToggleModel,
        val networkResponse: NetworkResponse,
        val activeUserEid: String,
        val pronounsList: List<PronounsResponse.Options>?
    ) : UpdateResult()

    data object LoadingFailed : UpdateResult()
}
