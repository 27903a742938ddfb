/*
 * Adds comment and reply counts and recent commenters to a message.
 */
package com.vallelix.module.data.model.domain

interface CommentableModel : MessageModel {
    val numComments: Int
    val numReplies: Int
    val recentCommenters: List<UserModel>
}
