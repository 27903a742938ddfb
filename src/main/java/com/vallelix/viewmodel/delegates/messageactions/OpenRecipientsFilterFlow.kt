/*
 * Wraps a message flow so that collecting it yields only recipient-bearing messages; filtering
 * runs lazily, with a fresh filter collector created for each collect call.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.MessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenRecipientsFilterFlow(
    private val upstream: Flow<MessageModel>,
) : Flow<HasRecipientsModel> {
    override suspend fun collect(collector: FlowCollector<HasRecipientsModel>) {
        upstream.collect(OpenRecipientsFilterCollector(collector))
    }
}
