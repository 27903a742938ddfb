package com.vallelix.ui.models

/**
 * A poll: its answers, voting state and how answer changes animate.
 */
interface HasPoll : Message {
    val answers: List<PollAnswerUiModel>
    val hasUserVoted: Boolean
    val isEnded: Boolean
    val isVoteAllowed: Boolean
    val animateChanges: PollTileUiModel.PollAnimation?
    val shouldShowVotes: Boolean
}
