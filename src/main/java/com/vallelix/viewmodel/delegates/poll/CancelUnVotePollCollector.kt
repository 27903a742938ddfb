/*
 * Emits the single CancelUnVotePoll result into the given collector.
 */
package com.vallelix.viewmodel.delegates.poll

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun cancelUnVotePollCollector(collector: FlowCollector<PollResult>) {
    collector.emit(PollResult.CancelUnVotePoll)
}
