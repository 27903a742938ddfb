/*
 * Defines the closed set of outcomes, each a `Result`, that compose-task logic can emit: loading
 * start and finish, the loaded model with its mode flags, errors, task status, permissions,
 * requests to open tag or recipient selection, and failed uploads.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.module.data.model.domain.ComposeTaskModel
import com.vallelix.module.data.model.domain.TagModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.viewmodel.rx.Result

internal sealed class ComposeTaskResult : Result {
    data object LoadingStarted : ComposeTaskResult()

    data class ComposeTaskModelLoaded(
        val composeTaskModel: ComposeTaskModel,
        val isEditMode: Boolean,
        val isTaskFormattingEnabled: Boolean,
        val hasUserModifiedMarkdown: Boolean
    ) : ComposeTaskResult()

    /**
     * Separate from `SubmitTaskError`, so a consumer can tell a general failure from a submit
     * failure by type alone.
     */
    data class Error(val throwable: Throwable) : ComposeTaskResult()

    data object LoadingFinished : ComposeTaskResult()

    data class TaskOperationState(
        val status: ComposeTaskState.Status
    ) : ComposeTaskResult()

    data class SubmitTaskError(val throwable: Throwable) : ComposeTaskResult()

    data class OpenTagSelection(val selectedTags: List<TagModel>) : ComposeTaskResult()

    /**
     * A plain class, so equality is by reference. Its own name hides the data-layer
     * `TaskPermissions`, which is why the property type is fully qualified.
     */
    class TaskPermissions(
        val taskPermissions: com.vallelix.feature.tasks.data.TaskPermissions
    ) : ComposeTaskResult()

    data object OpenUserRecipientSelection : ComposeTaskResult()

    data class OpenGroupRecipientSelection(
        val canAssignIndividualTasks: Boolean
    ) : ComposeTaskResult()

    data class UploadFailed(val upload: UploadModel) : ComposeTaskResult()
}
