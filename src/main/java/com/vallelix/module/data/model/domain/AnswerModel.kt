package com.vallelix.module.data.model.domain

/**
 * One answer of a poll; percentage is the share of all votes, 0 to 100.
 */
data class AnswerModel(
    val eid: String,
    val title: String,
    val numVotes: Int = 0,
    val percentage: Int = 0,
    val hasUserVoted: Boolean = false,
)
