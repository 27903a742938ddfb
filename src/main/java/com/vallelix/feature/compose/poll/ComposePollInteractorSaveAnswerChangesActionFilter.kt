/*
 * A flow that narrows the upstream action stream to SaveAnswerChanges actions by collecting it
 * through a filtering collector wrapper.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposePollInteractorSaveAnswerChangesActionFilter(
    private val upstream: Flow<ComposeAction>,
) : Flow<ComposeAction.SaveAnswerChanges> {
    override suspend fun collect(
        collector: FlowCollector<ComposeAction.SaveAnswerChanges>
    ) {
        // Upstream is collected again on every collect call, and unmatched actions never reach the
        // given collector.
        upstream.collect(ComposePollInteractorSaveAnswerChangesActionFilterCollector<ComposeAction>(downstream = collector))
    }
}
