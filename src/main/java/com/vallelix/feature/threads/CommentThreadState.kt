/*
 * Holds one snapshot of the comment thread screen: loading, refreshing and error flags, the
 * comment and its parent, and one-shot events for errors, snackbars, navigation, opening the
 * editor and asking for storage permission. Id behaviour is delegated, and each instance,
 * including every copy, gets its own UiStateWithIdDelegate. NavigateToEditCommentScreen carries
 * the editor's arguments.
 */
package com.vallelix.feature.threads

import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * State of the comment thread screen. The one-shot fields are read once per state id.
 */
data class CommentThreadState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isError: Boolean,
    val comment: CommentUiModel?,
    val parent: RestrictableModel?,
    val error: OneShot<Throwable>,
    val snackbar: OneShot<SnackbarData>,
    val navigateTo: OneShot<NavigateTo>,
    val editComment: OneShot<NavigateToEditCommentScreen>,
    val requestStoragePermission: OneShot<Unit>,
) : UiStateWithId by UiStateWithIdDelegate() {

    data class NavigateToEditCommentScreen(
        val commentEid: String,
        val composeTitle: String,
        val isMentioningEnabled: Boolean,
    )
}
