/*
 * Forwards only UserProfileAction.LoadData values to the wrapped collector, dropping null and all
 * other values; same check as LoadDataCollectorFirst.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector

class LoadDataCollectorSecond<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is UserProfileAction.LoadData) {
            collector.emit(value)
        }
    }
}
