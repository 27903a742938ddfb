/*
 * Turns each poll call into a PollAction and passes it to a callback from the parent view model,
 * so the delegate keeps no poll state of its own.
 */
package com.vallelix.viewmodel.delegates.poll

/**
 * ViewModel delegate that handles poll operations.
 * Implemented as a class that takes postAction callback to post actions to the parent ViewModel.
 */
interface PollViewModelDelegate {
    fun vote(pollEid: String, answerEid: String)
    fun retractVote(pollEid: String, isConfirm: Boolean = true)
    fun cancelRetractVote()
    fun endPoll(pollEid: String)
    fun reactivatePoll(pollEid: String)

    class Impl : PollViewModelDelegate {
        // Unset until assigned, so any poll call made before setPostAction throws
        // UninitializedPropertyAccessException.
        lateinit var postAction: (PollAction) -> Unit

        // Renamed on the JVM because the var above already generates a setPostAction setter with
        // the same signature.
        @JvmName("assignPostAction")
        fun setPostAction(postAction: (PollAction) -> Unit) {
            this.postAction = postAction
        }

        override fun vote(pollEid: String, answerEid: String) {
            postAction(PollAction.VotePoll(pollEid, answerEid))
        }

        override fun retractVote(pollEid: String, isConfirm: Boolean) {
            postAction(PollAction.UnVotePoll(pollEid, isConfirm))
        }

        override fun cancelRetractVote() {
            postAction(PollAction.CancelUnVotePoll)
        }

        override fun endPoll(pollEid: String) {
            postAction(PollAction.EndPoll(pollEid))
        }

        override fun reactivatePoll(pollEid: String) {
            postAction(PollAction.ReactivatePoll(pollEid))
        }
    }
}
