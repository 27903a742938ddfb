/*
 * Adapts a PreviewFile-only collector to accept any value, forwarding PreviewFile actions and
 * silently discarding every other value.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction.PreviewFile
import kotlinx.coroutines.flow.FlowCollector

class PreviewFileActionCollector(
    private val collector: FlowCollector<PreviewFile>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value returns at once without being emitted.
        if (value is PreviewFile) {
            collector.emit(value)
        }
    }
}
