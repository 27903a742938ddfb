/*
 * Reports a failure by emitting it, wrapped in GroupProfileResult.Error, to the collector supplied
 * by the caller.
 */
package com.vallelix.feature.profile.group

import kotlinx.coroutines.flow.FlowCollector

internal class GroupProfileInteractorToggleNotificationsError {
    suspend operator fun invoke(collector: FlowCollector<GroupProfileResult>, e: Throwable) {
        collector.emit(GroupProfileResult.Error(e))
    }
}
