/*
 * Collecting this flow collects the upstream recipient groups through a RecipientMapCollector, so
 * nothing is saved or emitted until collect runs, and each collect restarts the upstream.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.storage.repository.poll.ComposePollModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientMapFlow(
    private val interactor: ComposePollInteractor,
    private val poll: ComposePollModel,
    private val upstream: Flow<RecipientGroupModel>,
) : Flow<ComposeResult> {
    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        upstream.collect(RecipientMapCollector(interactor, poll, collector))
    }
}
