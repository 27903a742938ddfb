/*
 * Turns a flow of ComposeTaskModel into a flow of nullable task types by routing every item
 * through ChangeTaskToGroupCollector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.module.data.model.domain.ComposeTaskModel
import com.vallelix.module.data.model.domain.HasTaskModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTaskToGroupFlow(private val flow: Flow<ComposeTaskModel>) : Flow<HasTaskModel.Type?> {
    /**
     * Each collect call starts a new collection of the source flow with a fresh adapter.
     */
    override suspend fun collect(collector: FlowCollector<HasTaskModel.Type?>) =
        flow.collect(ChangeTaskToGroupCollector(collector))
}
