/*
 * Keeps only init actions from the values it receives and hands them to the downstream collector.
 * Other values, null included, are dropped.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

class ComposeTaskInteractorInitActionFilterCollector(private val downstream: FlowCollector<ComposeTaskAction.Init>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The downstream emit runs inside the upstream's collect call, so the upstream is
        // suspended until it returns.
        if (value is ComposeTaskAction.Init) downstream.emit(value)
    }
}
