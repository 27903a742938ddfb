/*
 * Narrows an upstream flow to CommentsListAction.SubscribeForData values by collecting it through
 * a new filtering collector on each collect call.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeForDataActionFilter<T>(private val upstream: Flow<T>) : Flow<CommentsListAction.SubscribeForData> {
    override suspend fun collect(collector: FlowCollector<CommentsListAction.SubscribeForData>) {
        upstream.collect(SubscribeForDataActionFilterCollector<T>(collector))
    }
}
