/*
 * Defines the immutable state rendered by the compose task screen: loading and resize flags, the
 * attached files and images, a Status step, and one-time events wrapped in OneShot, such as errors
 * and requests to open tag or recipient selection. Status is sealed, so a when over it can cover
 * every step. Of its cases, only TaskOperationCompleted carries data.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Screen state of the compose task screen. One-time events are wrapped in OneShot; taskUiModel
 * stays null until a compose model is loaded.
 */
data class ComposeTaskState(
    val isLoading: Boolean,
    val files: List<ComposeAttachmentUiModel>,
    val images: List<ComposeAttachmentUiModel>,
    val status: Status,
    val error: OneShot<Throwable>,
    val taskPermissions: OneShot<TaskPermissions>,
    val hasError: Boolean,
    val tagSelection: OneShot<ArrayList<String>>,
    val openGroupRecipientSelection: OneShot<OpenGroupRecipientSelection>,
    val openUserRecipientSelection: OneShot<Unit>,
    val taskUiModel: ComposeTaskUiModel?,
    val openImages: OneShot<OpenImages>,
    val imageResizeConfirmation: OneShot<ShowResizeImageConfirmation>,
    val isImageResizing: Boolean
) : UiStateWithId by UiStateWithIdDelegate() {

    /** Server attachments and new uploads together. */
    val attachmentsCount: Int
        get() = files.size + images.size

    /**
     * This is fixed at MAX_ATTACHMENT_COUNT and does not depend on state. For example, with 4
     * files and 6 images, attachmentsCount is 10, equal to this limit.
     */
    val maxAttachmentCount: Int
        get() = MAX_ATTACHMENT_COUNT

    sealed class Status {
        data object CanCreate : Status()
        data object UploadingAttachment : Status()
        data object CreatingTask : Status()
        data object UpdatingTask : Status()
        data object ErrorFetchingTask : Status()
        /**
         * This is the only status that carries values: a task eid and a title.
         */
        data class TaskOperationCompleted(val taskEid: String, val title: String) : Status()
    }

    data class OpenGroupRecipientSelection(val canAssignIndividualTasks: Boolean)

    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedItemPosition: Int
    )

    companion object {
        const val MAX_ATTACHMENT_COUNT = 10
    }
}
