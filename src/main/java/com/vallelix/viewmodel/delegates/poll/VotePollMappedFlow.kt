/*
 * Cold adapter: each collect subscribes to the upstream poll flow anew and sends every poll
 * through VotePollMapCollector to the caller's collector.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.module.data.model.domain.PollModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VotePollMappedFlow(
    private val upstream: Flow<PollModel>,
    private val delegate: PollInteractorDelegate
) : Flow<PollResult> {

    override suspend fun collect(collector: FlowCollector<PollResult>) {
        upstream.collect(VotePollMapCollector(collector, delegate))
    }
}
