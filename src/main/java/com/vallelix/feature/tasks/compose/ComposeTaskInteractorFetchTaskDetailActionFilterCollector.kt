/*
 * Forwards fetch-task-detail actions to the downstream collector and drops any other value. It
 * accepts Any? so it fits a star-projected upstream flow.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

class ComposeTaskInteractorFetchTaskDetailActionFilterCollector(private val downstream: FlowCollector<ComposeTaskAction.FetchTaskDetail>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and non-matching values are skipped without a downstream call. Matching values
        // suspend until the downstream emit returns.
        if (value is ComposeTaskAction.FetchTaskDetail) downstream.emit(value)
    }
}
