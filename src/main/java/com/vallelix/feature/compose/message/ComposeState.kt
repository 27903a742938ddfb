/*
 * Holds one immutable snapshot of the message composer screen: text, recipient, mention
 * suggestions, attachments grouped by kind, send status, scheduling and permission flags, and
 * dialog or sheet visibility. Fields wrapped in OneShot carry one-time events such as navigation,
 * errors, send success or edit data. Plain fields hold state that persists between snapshots. A
 * few flags are derived from the constructor values, and id handling is delegated to
 * UiStateWithIdDelegate.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot
import java.time.LocalDateTime

/**
 * The derived properties below are set in the class body, so each copy() re-runs the constructor
 * and recomputes them from the new values.
 */
data class ComposeState(
    val message: OneShot<CharSequence>,
    val recipient: RecipientUiModel?,
    val userSuggestions: UserSuggestions?,
    val embedUrl: AttachmentUiModel.Url?,
    val showEmbedPlaceholder: Boolean,
    val files: List<ComposeAttachmentUiModel>,
    val images: List<ComposeAttachmentUiModel>,
    val videos: List<ComposeAttachmentUiModel>,
    val gifs: List<ComposeAttachmentUiModel>,
    val status: Status,
    val isShowUI: Boolean,
    val receivedRealConversationEid: OneShot<String>,
    val sendingSucceed: OneShot<Unit>,
    val error: OneShot<Throwable>,
    val uploadAttachmentFailed: OneShot<ComposeAttachmentUiModel>,
    val showImageResizeConfirmation: OneShot<ShowResizeImageConfirmation>,
    val openImages: OneShot<OpenImages>,
    val isResizingImage: Boolean,
    val isScheduled: Boolean,
    val publishAt: LocalDateTime,
    val isCommentable: Boolean,
    val isReactable: Boolean,
    val isSchedulable: Boolean,
    val profileAvatarUrl: String?,
    val composerBarState: ComposerBarState,
    val showUnsavedChangesDialog: Boolean,
    val navigateTo: OneShot<NavigateTo>,
    val imageResizeConfirmation: ShowResizeImageConfirmation?,
    val showEditImagesBottomSheet: Boolean,
    val editCommentData: OneShot<EditCommentData>,
    val editCommentCancelled: OneShot<Unit>,
) : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * True when userSuggestions is null or its suggestions are null or empty, so the footer and
     * the suggestion list are never both shown.
     */
    val isShowFooterLayout = userSuggestions?.suggestions.isNullOrEmpty()
    val isShowUserSuggestions = !isShowFooterLayout
    /**
     * Only the videos list is checked; a video-flagged item in another list doesn't count.
     */
    val hasVideoAttachment = videos.any { it.isVideo }
    val hasImageAttachment = images.any { it.isImage }

    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedItemPosition: Int,
    )

    data class EditCommentData(
        val body: String,
        val mentions: List<MentionModel>,
    )

    enum class Status {
        CAN_SEND,
        CAN_NOT_SEND,
        SENDING,
        SENDING_SUCCEED,
    }
}
