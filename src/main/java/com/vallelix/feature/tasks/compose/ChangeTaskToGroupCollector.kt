/*
 * Forwards each ComposeTaskModel it receives to the wrapped collector as only its taskType, which
 * may be null, suspending until that collector accepts it.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.module.data.model.domain.ComposeTaskModel
import com.vallelix.module.data.model.domain.HasTaskModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTaskToGroupCollector(
    private val collector: FlowCollector<HasTaskModel.Type?>,
) : FlowCollector<ComposeTaskModel> {
    override suspend fun emit(value: ComposeTaskModel) {
        collector.emit(value.taskType)
    }
}
