/*
 * Forwards every UploadsAction to the downstream collector and drops all other values, including
 * null.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.uploads.UploadsAction
import kotlinx.coroutines.flow.FlowCollector

class ComposeTaskInteractorUploadsActionFilterCollector(private val downstream: FlowCollector<UploadsAction>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A matching value suspends the upstream until the downstream emit returns.
        if (value is UploadsAction) downstream.emit(value)
    }
}
