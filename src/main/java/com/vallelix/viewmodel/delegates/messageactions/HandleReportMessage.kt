/*
 * Sends a report-message action to reportMessage and forwards each produced result into the
 * collector until that flow ends.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.handleReportMessage(
    collector: FlowCollector<MessageDetailResult>,
    message: MessageDetailAction.ReportMessage
) {
    collector.emitAll(reportMessage(message))
}
