/*
 * Navigation target for a comment thread under parentEid; the reply-to author fields are optional
 * and default to null.
 */
package com.vallelix.ui.navigation

data class NavigateToCommentThread(
    val commentEid: String,
    val parentEid: String,
    val shouldGoBackToParent: Boolean,
    val replyToAuthorEid: String? = null,
    val replyToAuthorName: String? = null,
) : NavigateTo
