/*
 * Handles an un-vote action in two passes: without isConfirm it only asks the UI to confirm for
 * that message, and with isConfirm it runs the use case, then emits success and a snackbar result.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PollInteractorDelegate.unVotePollCollector(collector: FlowCollector<Result>, action: PollAction.UnVotePoll) {
    if (action.isConfirm) {
        // If execute throws, the two emits below are skipped and the exception propagates to the
        // caller.
        unVotePollUseCase.execute(networkEid, action.messageEid)
        collector.emit(PollResult.UnVoteSucceeded)
        collector.emit(MessageDetailResult.ShowSnackbar(OptionType.UN_VOTE))
    } else {
        collector.emit(PollResult.ShowRetractVoteConfirmation(action.messageEid))
    }
}
