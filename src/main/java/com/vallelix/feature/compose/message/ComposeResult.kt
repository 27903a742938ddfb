/*
 * Declares the closed set of outcomes the compose-message flow reports, each a ComposeResult and
 * so a Result. Cases without payload are data objects, and the rest are data classes holding the
 * changed values. Because the class is sealed, a Kotlin when over it can cover every case without
 * an else branch, so a new subtype breaks such exhaustive whens until it is handled.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.viewmodel.rx.Result
import java.time.LocalDateTime

sealed class ComposeResult : Result {
    /**
     * userModel is nullable, so a load can report that there is no user.
     */
    data class UserProfileLoaded(val userModel: UserModel?) : ComposeResult()

    data class MessageLoaded(
        val message: ComposeMessageModel,
        val networkEid: String,
        val isMarkdown: Boolean,
        val hasUserModifiedMarkdown: Boolean
    ) : ComposeResult()

    data class SetScreenState(val isSchedulable: Boolean) : ComposeResult()

    /**
     * Unlike MessageLoaded, this case carries no hasUserModifiedMarkdown flag.
     */
    data class EditCommentLoaded(
        val message: ComposeMessageModel,
        val networkEid: String,
        val isMarkdown: Boolean
    ) : ComposeResult()

    data object EditCommentCancelled : ComposeResult()

    data object SendStarted : ComposeResult()

    data object SendFinished : ComposeResult()

    data object CloseScreen : ComposeResult()

    data class SendFailed(val error: Throwable) : ComposeResult()

    /**
     * Nothing here enforces any order between start and end.
     */
    data class SuggestionsLoaded(
        val users: List<UserModel>,
        val start: Int,
        val end: Int
    ) : ComposeResult()

    data object ClearSuggestions : ComposeResult()

    data class SelectPublishingDate(val publishAt: LocalDateTime) : ComposeResult()

    data object HideUnsavedChangesDialog : ComposeResult()

    data object ShowUnsavedChangesDialog : ComposeResult()

    data class ShowUIChanged(val isShow: Boolean) : ComposeResult()

    data class UrlMetaLoadingStarted(val showEmbedPlaceholder: Boolean) : ComposeResult()

    data object UrlMetaFinished : ComposeResult()

    data class UrlMetaFailed(val error: Throwable) : ComposeResult()

    data class ReceivedRealConversationEid(val realConversationEid: String) : ComposeResult()

    data class ToggleReactable(val isReactable: Boolean) : ComposeResult()

    data class ToggleCommentable(val isCommentable: Boolean) : ComposeResult()

    data class ToggleIsScheduled(val isScheduled: Boolean) : ComposeResult()
}
