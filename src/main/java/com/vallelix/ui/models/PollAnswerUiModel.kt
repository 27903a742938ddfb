/*
 * Describes one poll answer for display: its vote share, winner flag and voting state.
 */
package com.vallelix.ui.models

/**
 * isEnabled follows isVotable unless set explicitly.
 */
data class PollAnswerUiModel(
    val eid: String,
    val pollEid: String,
    val title: String,
    val percent: Int,
    val winner: Boolean,
    val hasPollEnded: Boolean,
    val isVotable: Boolean,
    val hasUserVoted: Boolean,
    val isEnabled: Boolean = isVotable,
    val translation: String? = null,
)
