/*
 * Lists, as Result values, every outcome a comments list can report: loading start, failure and
 * finish, a compose request, a loaded snapshot, a storage permission request, a download start,
 * errors and navigation.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.DeletableModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.viewmodel.rx.Result

/**
 * Because the class is sealed, all subtypes are declared here, and an exhaustive when must handle
 * each one.
 */
sealed class CommentsListResult: Result {
    data object LoadingStarted: CommentsListResult()
    data object LoadingFailed : CommentsListResult()

    /**
     * Unlike the LoadingStarted and LoadingFailed objects, this case carries a hasMore flag.
     */
    data class LoadingFinished(val hasMore: Boolean) : CommentsListResult()

    data class ComposeComment(
        val composeTitle: String,
        val commentEid: String,
        val isMentioningEnabled: Boolean
    ) : CommentsListResult()
    /**
     * One snapshot bundles comments, replies, translations, expanded ids, parent, network, toggles
     * and pronouns; restrictionState, parent and pronounsList are nullable and may be absent.
     */
    data class CommentsLoaded(
        val restrictionState: RestrictableModel.State?,
        val comments: List<CommentModel>,
        @Deprecated("Deprecated")
        val translatedComments: Map<String, TranslationModel>,
        val replies: List<CommentModel>,
        @Deprecated("Deprecated")
        val translatedReplies: Map<String, TranslationModel>,
        val translations: Map<String, TranslationModel>,
        val translationStates: Map<String, TranslationState>,
        val expandedComments: Set<String>,
        val parent: DeletableModel?,
        val network: NetworkResponse,
        val featureToggleModel: FeatureToggleModel,
        val pronounsList: List<PronounsResponse.Options>?,
        val isRedesign: Boolean,
    ) : CommentsListResult()
    data object RequestStoragePermission : CommentsListResult()
    data object FileDownloadStarted : CommentsListResult()
    /**
     * The Throwable is delivered as an ordinary result instead of being thrown.
     */
    data class Error(val error: Throwable) : CommentsListResult()
    data class NavigateToAuthor(val authorEid: String) : CommentsListResult()
    data class Navigation(val navigateTo: NavigateTo) : CommentsListResult()
    /**
     * Unlike NavigateToAuthor, this case carries no author id.
     */
    data object BlockNavigateToAnonymizedAuthor : CommentsListResult()
}
