/*
 * Models a comments list as loading, loaded with none, or holding the comments to show.
 */
package com.vallelix.feature.comment.list

import com.vallelix.ui.models.CommentUiModel

sealed class CommentsListViewState {

    data object Loading : CommentsListViewState()

    data object Empty : CommentsListViewState()

    data class Content(
        val comments: List<CommentUiModel>
    ) : CommentsListViewState()
}
