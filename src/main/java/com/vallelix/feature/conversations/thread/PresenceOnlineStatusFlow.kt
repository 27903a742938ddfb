/*
 * Wraps an untyped flow so that collecting it yields each element's online flag through
 * PresenceOnlineStatusCollector.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PresenceOnlineStatusFlow(private val flow: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PresenceOnlineStatusCollector(collector))
    }
}
