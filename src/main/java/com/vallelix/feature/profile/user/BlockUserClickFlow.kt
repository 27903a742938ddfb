/*
 * Filters an untyped upstream down to block-user clicks and skips everything else, null included.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockUserClickFlow(
    private val upstream: Flow<Any?>,
) : Flow<UserProfileAction.OnBlockUserClick> {
    override suspend fun collect(collector: FlowCollector<UserProfileAction.OnBlockUserClick>) {
        upstream.collect { value ->
            if (value is UserProfileAction.OnBlockUserClick) {
                // The collect lambda does not resume until the collector has handled this value,
                // so upstream items are forwarded one at a time.
                collector.emit(value)
            }
        }
    }
}
