/*
 * Emits the throwable handed in as a GroupProfileResult.Error on the given collector, suspending
 * until it is accepted.
 */
package com.vallelix.feature.profile.group

import kotlinx.coroutines.flow.FlowCollector

internal class GroupProfileInteractorSubscribeToDataError {

    suspend operator fun invoke(collector: FlowCollector<GroupProfileResult>, e: Throwable) {
        collector.emit(GroupProfileResult.Error(e))
    }
}
