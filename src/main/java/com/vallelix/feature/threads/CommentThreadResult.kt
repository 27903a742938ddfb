/*
 * Closed set of outcomes a comment thread handler can emit as Result values: the loading lifecycle
 * (started, finished, failed, succeeded), a separately reported parent, a general error and an
 * edit request.
 */
package com.vallelix.feature.threads

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

sealed class CommentThreadResult : Result {

    data object LoadingFinished : CommentThreadResult()

    data class LoadingFailed(val throwable: Throwable) : CommentThreadResult()

    data class LoadingStarted(val isRefreshing: Boolean) : CommentThreadResult()

    /**
     * parent is nullable, so this result may report that no parent exists.
     */
    data class ParentLoaded(val parent: RestrictableModel?) : CommentThreadResult()

    /**
     * comment and translation default to null, so a success can be built without them; every other
     * field must be supplied.
     */
    data class LoadingSucceed(
        val comment: CommentModel? = null,
        val translation: TranslationModel? = null,
        val featureToggleModel: FeatureToggleModel,
        val networkResponse: NetworkResponse,
        val activeUserEid: String,
        val pronounsList: List<PronounsResponse.Options>?,
        val isRedesign: Boolean,
    ) : CommentThreadResult()

    data class Error(val error: Throwable) : CommentThreadResult()

    data class EditComment(
        val commentEid: String,
        val composeTitle: String,
        val isMentioningEnabled: Boolean,
    ) : CommentThreadResult()
}
