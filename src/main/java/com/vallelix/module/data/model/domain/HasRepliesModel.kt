/*
 * Gives the replies a message holds, each a comment model.
 */
package com.vallelix.module.data.model.domain

interface HasRepliesModel : MessageModel {
    val replies: List<CommentModel>
}
