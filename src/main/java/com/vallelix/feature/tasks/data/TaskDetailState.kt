/*
 * Holds the task detail screen's state as one immutable snapshot: the optional task model, loading
 * and refresh flags, and OneShot-wrapped events for errors, snackbars, deletion, navigation and
 * analytics. The nested types carry the payloads for those events.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The delegate is constructed anew for every instance, so each copy() gets a fresh one, and the
 * generated equals() compares only the constructor properties, never the delegate's state.
 */
data class TaskDetailState(
    val task: TaskDetailUiModel?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: OneShot<Throwable>,
    val refreshUi: OneShot<Unit>,
    val showSnackbar: OneShot<SnackbarType>,
    val taskDeleted: OneShot<TaskDeleted>,
    val navigateTo: OneShot<NavigateTo>,
    val sendTaskDetailAnalytics: OneShot<Unit>?
) : UiStateWithId by UiStateWithIdDelegate() {

    sealed class SnackbarType {
        data object DownloadStarted : SnackbarType()

        data class TaskDuplicated(
            val taskEid: String,
            val taskTitle: String
        ) : SnackbarType()
    }

    data class TaskDeleted(
        val taskEid: String,
        val taskTitle: String
    )

    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedPosition: Int
    )

    data class OpenAttachmentOptions(
        val name: String,
        val url: String,
        val mimeType: String
    )
}
