package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * State of the comments list; OneShot fields hold events that are handled once.
 */
data class CommentsListState(
    val loading: Boolean,
    val loadingFailed: Boolean,
    val commentsEnabled: Boolean,
    val error: OneShot<Throwable>,
    val hasMore: Boolean,
    val comments: List<CommentUiModel>,
    val restrictionState: RestrictableModel.State?,
    val navigateToAuthor: OneShot<String>,
    val navigateToAnonymizedAuthor: OneShot<Unit>,
    val composeComment: OneShot<EditCommentData>,
    val snackbar: OneShot<SnackbarData>,
    val navigateTo: OneShot<NavigateTo>,
    val requestStoragePermission: OneShot<Unit>,
) : UiStateWithId by UiStateWithIdDelegate()
