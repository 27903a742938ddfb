/*
 * Adds poll state: ended, user voted, vote total and answers.
 */
package com.vallelix.module.data.model.domain

interface HasPollModel : MessageModel {
    val isEnded: Boolean
    val hasUserVoted: Boolean
    val numVotes: Int
    val answers: List<AnswerModel>
}
