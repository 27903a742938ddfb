/*
 * Passes only SubscribeForData actions from the upstream on to the downstream collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

class SubscribeForDataActionFilterCollector<T>(private val downstream: FlowCollector<CommentsListAction.SubscribeForData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of other types, including null, are dropped; a matching value waits on the
        // downstream emit before the next one is taken.
        if (value is CommentsListAction.SubscribeForData) downstream.emit(value)
    }
}
