/*
 * Wraps a thrown failure in an Error result and emits it on the collector passed in by the caller.
 */
package com.vallelix.feature.profile.group

import kotlinx.coroutines.flow.FlowCollector

internal class GroupProfileInteractorLoadGroupError {

    suspend operator fun invoke(collector: FlowCollector<GroupProfileResult>, e: Throwable) {
        collector.emit(GroupProfileResult.Error(e))
    }
}
