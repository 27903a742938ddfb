package com.vallelix.module.data.model.domain

interface HasParentCommentModel : MessageModel {
    /**
     * Eid of the comment this reply answers; null for a top-level comment.
     */
    val parentCommentEid: String?
}
