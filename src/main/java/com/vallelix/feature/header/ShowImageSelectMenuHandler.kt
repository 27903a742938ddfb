/*
 * Answers a ShowImageSelectMenu action by emitting exactly one ShowCoverImageMenu result to the
 * given collector; the action's contents are never read.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ShowImageSelectMenuHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: UploadCoverImageAction.ShowImageSelectMenu
    ) {
        collector.emitAll(flowOf(UploadCoverImageResults.ShowCoverImageMenu))
    }
}
