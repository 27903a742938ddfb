package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends while the report flow runs, passing each emitted value straight to the collector.
 */
internal suspend fun <T> MessageActionsInteractorDelegate.handleReportMessage(
    collector: FlowCollector<T>,
    message: MessageDetailAction.ReportMessage
) {
    collector.emitAll(reportMessage(message))
}
