/*
 * Narrows a stream of roles actions to only its Load actions by collecting the upstream through a
 * filtering collector.
 */
package com.vallelix.feature.integrations.role

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorFilterFlow(
    private val upstream: Flow<RolesAction>,
) : Flow<RolesAction.Load> {

    override suspend fun collect(collector: FlowCollector<RolesAction.Load>) {
        upstream.collect(
            collector = ActionProcessorFilterCollector<RolesAction>(collector),
        )
    }
}
