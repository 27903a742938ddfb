/*
 * Lists every outcome the compose-news screen logic can report, each as a Result subtype that
 * carries only the data its case needs. Data-less cases are data objects, so any two instances of
 * one compare equal. ComposeNewsState keeps a SendFinished value in its sendingSucceed one-shot.
 */
package com.vallelix.feature.compose.news

import com.vallelix.feature.options.AttachmentOption
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.viewmodel.rx.Result

sealed class ComposeNewsResult : Result {
    /**
     * Bundles the loaded model with its screen settings; either URL may be null.
     */
    data class LoadNewsDone(
        val news: ComposeNewsModel,
        val duplicateNewsEnabled: Boolean,
        val defaultCoverImageUrl: String?,
        val profileAvatarUrl: String?
    ) : ComposeNewsResult()

    /**
     * Its single flag matches ComposeNewsState.isSingleRecipient.
     */
    data class DefaultRecipientLoaded(
        val isSingleRecipient: Boolean
    ) : ComposeNewsResult()

    data object RecipientLoadedByEid : ComposeNewsResult()
    data object OpenRecipientList : ComposeNewsResult()
    data object RecipientRemoved : ComposeNewsResult()

    data class ToggleAttachMenuVisibility(val visible: Boolean) : ComposeNewsResult()
    data class ShowAttachmentOptions(val options: Set<AttachmentOption>) : ComposeNewsResult()
    data object CloseScreen : ComposeNewsResult()
    data object ShowUnsavedChangesDialog : ComposeNewsResult()
    data object HideUnsavedChangesDialog : ComposeNewsResult()
    data object HideKeyboard : ComposeNewsResult()

    data object SendStarted : ComposeNewsResult()
    /**
     * hasVideo is the only detail about a completed send that is passed on.
     */
    data class SendFinished(
        val hasVideo: Boolean
    ) : ComposeNewsResult()
    /**
     * Send failures are kept apart from the general Error case.
     */
    data class SendFailed(val error: Throwable) : ComposeNewsResult()
    data class Error(val error: Throwable) : ComposeNewsResult()

    data object OpenDateTimePicker : ComposeNewsResult()
    data class ShowDiscardMessageDialog(val show: Boolean) : ComposeNewsResult()
    data class ToggleScheduledPublication(val isScheduled: Boolean): ComposeNewsResult()
}
