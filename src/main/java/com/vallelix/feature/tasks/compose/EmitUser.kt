/*
 * Relays the user fetch flow for a FetchUser action into the collector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeTaskInteractor.emitUser(collector: FlowCollector<Any?>, action: ComposeTaskAction) {
    // Other action types throw ClassCastException.
    action as ComposeTaskAction.FetchUser
    collector.emitAll(fetchUser(action))
}
