/*
 * Wraps a flow of recipient-bearing messages so each collect builds a navigation collector bound
 * to the given delegate, yielding one optional navigation result per upstream message.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.HasRecipientsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenRecipientsNavigationFlow(
    private val upstream: Flow<HasRecipientsModel>,
    private val delegate: MessageActionsInteractorDelegate,
) : Flow<Optional<MessageDetailResult.Navigation>> {
    override suspend fun collect(collector: FlowCollector<Optional<MessageDetailResult.Navigation>>) {
        upstream.collect(OpenRecipientsNavigationCollector(collector, delegate))
    }
}
