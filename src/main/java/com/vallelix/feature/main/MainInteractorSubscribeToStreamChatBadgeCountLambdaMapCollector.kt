/*
 * Converts each badge count into a StreamChatBadgeCountUpdated result.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

@Suppress("ReturnCount")
internal class MainInteractorSubscribeToStreamChatBadgeCountLambdaMapCollector<T>(
    private val downstream: FlowCollector<MainResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null count fails the cast to Number and throws, so it never reaches downstream.
        return downstream.emit(MainResult.StreamChatBadgeCountUpdated((value as Number).toInt()))
    }
}
