/*
 * Collector wrapper that forwards a value downstream only when it is a PostPoll action and
 * silently drops anything else.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

class ComposePollInteractorPostPollActionFilterCollector<T>(
    private val downstream: FlowCollector<ComposeAction.PostPoll>,
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ComposeAction.PostPoll) downstream.emit(value)
    }
}
