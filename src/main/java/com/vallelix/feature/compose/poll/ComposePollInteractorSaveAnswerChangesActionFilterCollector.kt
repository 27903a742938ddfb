/*
 * Collector wrapper that forwards a value downstream only when it is a SaveAnswerChanges action,
 * otherwise ignoring it.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

class ComposePollInteractorSaveAnswerChangesActionFilterCollector<T>(
    private val downstream: FlowCollector<ComposeAction.SaveAnswerChanges>,
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The is check smart-casts value so it fits the downstream type.
        if (value is ComposeAction.SaveAnswerChanges) downstream.emit(value)
    }
}
