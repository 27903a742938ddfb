/*
 * Closed set of requests a comment thread handler can receive as Action values; being sealed, a
 * when over CommentThreadAction must cover all four cases.
 */
package com.vallelix.feature.threads

import com.vallelix.viewmodel.rx.Action

sealed class CommentThreadAction : Action {

    /**
     * parentEid is nullable, so a load request may name no parent.
     */
    data class LoadData(
        val messageEid: String,
        val parentEid: String?,
        val withTranslation: Boolean,
        val isRefreshing: Boolean,
        val isRedesign: Boolean,
    ) : CommentThreadAction()

    data class TranslateCommentLegacy(val messageEid: String) : CommentThreadAction()

    data class RemoveTranslationLegacy(val messageEid: String) : CommentThreadAction()

    data class EditComment(val parentEid: String, val commentEid: String) : CommentThreadAction()
}
