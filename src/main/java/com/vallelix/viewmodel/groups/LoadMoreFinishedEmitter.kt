/*
 * Waits 200 milliseconds, which suspends but does not block the thread, then emits
 * GroupsListResult.LoadingFinished to the collector.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class LoadMoreFinishedEmitter : suspend (FlowCollector<GroupsListResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GroupsListResult>) {
        delay(200)
        collector.emit(GroupsListResult.LoadingFinished)
    }
}
