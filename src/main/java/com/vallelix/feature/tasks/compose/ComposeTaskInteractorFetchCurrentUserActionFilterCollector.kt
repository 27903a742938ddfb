/*
 * Forwards fetch-current-user actions to the downstream collector and ignores all other values,
 * including null. It is typed Any? to match a star-projected upstream.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

class ComposeTaskInteractorFetchCurrentUserActionFilterCollector(private val downstream: FlowCollector<ComposeTaskAction.FetchCurrentUser>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emit runs in the upstream's coroutine, so the upstream waits while downstream
        // handles the value.
        if (value is ComposeTaskAction.FetchCurrentUser) downstream.emit(value)
    }
}
