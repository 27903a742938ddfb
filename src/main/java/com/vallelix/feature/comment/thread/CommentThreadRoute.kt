/*
 * Navigation destination for a comment thread, carried as serializable ids of the parent comment
 * and its parent.
 */
package com.vallelix.feature.comment.thread

import kotlinx.serialization.Serializable

sealed class CommentThreadRoute {

    @Serializable
    data class CommentThread(
        val parentCommentEid: String,
        val parentEid: String,
        val replyToAuthorEid: String? = null,
        val replyToAuthorName: String? = null
    ) : CommentThreadRoute()
}
