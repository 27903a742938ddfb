/*
 * Wraps an upstream flow so that collecting it delivers only HandlePushNotification actions.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandlePushNotificationFilter(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collection starts a fresh upstream collection through a new filtering collector.
        upstream.collect(HandlePushNotificationFilterCollector(collector))
    }
}
