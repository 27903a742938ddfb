/*
 * Passes delete-attachment actions on to a downstream collector and drops every other value. It
 * accepts Any? so it can collect a star-projected upstream flow.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

class ComposeTaskInteractorDeleteAttachmentActionFilterCollector(private val downstream: FlowCollector<ComposeTaskAction.DeleteAttachment>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null fails the is check and is dropped. A match suspends the upstream until downstream
        // emit returns.
        if (value is ComposeTaskAction.DeleteAttachment) downstream.emit(value)
    }
}
