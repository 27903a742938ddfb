/*
 * Defines the closed set of requests a comments list can send as Action values, each only carrying
 * fields. Because the class is sealed, a when over CommentsListAction can list every subtype
 * without an else branch.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.viewmodel.rx.Action

sealed class CommentsListAction : Action {

    /**
     * parentCommentEid is nullable here and in LoadData and TranslateComment, so one action type
     * serves both a parent id with a comment and one without.
     */
    data class SubscribeForData(val parentEid: String, val parentCommentEid: String?, val isRedesign: Boolean) : CommentsListAction()
    data class LoadData(val parentEid: String, val parentCommentEid: String?, val offset: Int) : CommentsListAction()
    data class ChangeReaction(val commentEid: String, val isReact: Boolean, val reactionType: ReactableModel.ReactionType) : CommentsListAction()
    data class TranslateComment(val parentEid: String, val commentEid: String, val parentCommentEid: String?, val isRedesign: Boolean) : CommentsListAction()
    data class RemoveTranslation(val parentEid: String, val commentEid: String) : CommentsListAction()
    data class ExpandComment(val commentEid: String) : CommentsListAction()
    data class OpenComposeComment(val parentEid: String, val commentEid: String) : CommentsListAction()
    data class NavigateToAuthor(val networkEid: String, val authorEid: String) : CommentsListAction()
    data class DeleteComment(val networkEid: String, val commentEid: String) : CommentsListAction()
    data class HandleUrlClick(val url: String) : CommentsListAction()
    /**
     * Unlike its siblings this is a plain class, so equality is by identity: two PreviewFile
     * objects with identical fields are not equal and get no copy or generated toString.
     */
    class PreviewFile(val fileUrl: String?, val fileName: String, val mimeType: String) : CommentsListAction()
}
