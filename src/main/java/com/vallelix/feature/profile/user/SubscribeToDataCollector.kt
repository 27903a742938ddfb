/*
 * Forwards only UserProfileAction.SubscribeToData values to the wrapped collector, dropping null
 * and every other value without error.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is UserProfileAction.SubscribeToData) {
            collector.emit(value)
        }
    }
}
