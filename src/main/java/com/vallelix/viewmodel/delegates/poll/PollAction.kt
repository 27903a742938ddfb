/*
 * Poll intents as plain data: each names its message by eid except CancelUnVotePoll, and VotePoll
 * also names the chosen answer's eid.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.viewmodel.rx.Action

/**
 * Poll intents posted through PollViewModelDelegate and handled by PollInteractorDelegate.
 */
sealed class PollAction : Action {
    data class VotePoll(val messageEid: String, val answerEid: String) : PollAction()
    data class UnVotePoll(val messageEid: String, val isConfirm: Boolean) : PollAction()
    /**
     * Carries no fields, so one shared instance stands for every cancel.
     */
    data object CancelUnVotePoll : PollAction()
    data class EndPoll(val messageEid: String) : PollAction()
    data class ReactivatePoll(val messageEid: String) : PollAction()
}
