/*
 * Adapts a user flow into main results; each collect call subscribes upstream through
 * SubscribeToDataMapCollector, which yields one result per user.
 */
package com.vallelix.feature.main

import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataMapFlow(
    private val flow: Flow<UserModel>,
) : Flow<MainResult> {
    override suspend fun collect(collector: FlowCollector<MainResult>) {
        flow.collect(SubscribeToDataMapCollector(collector))
    }
}
