/*
 * Routes a report-user action through reportUser, emitting every result of that flow into the
 * collector in order.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.handleReportUser(
    collector: FlowCollector<MessageDetailResult>,
    user: MessageDetailAction.ReportUser
) {
    collector.emitAll(reportUser(user))
}
