/*
 * Forwards only report-user clicks from an untyped upstream, keeping their order and dropping
 * every other value.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReportUserClickFlow(
    private val upstream: Flow<Any?>,
) : Flow<UserProfileAction.OnReportUserClick> {
    override suspend fun collect(collector: FlowCollector<UserProfileAction.OnReportUserClick>) {
        // Upstream is collected directly in the caller's coroutine, so cancelling the caller also
        // stops this collection.
        upstream.collect { value ->
            if (value is UserProfileAction.OnReportUserClick) {
                collector.emit(value)
            }
        }
    }
}
