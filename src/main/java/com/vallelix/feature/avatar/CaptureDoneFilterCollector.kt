/*
 * Wraps a downstream collector and forwards each value to it only when that value is an
 * OnAvatarCaptureDone action.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

// Passes on only OnAvatarCaptureDone actions.
class CaptureDoneFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    /**
     * Null and values of every other type are dropped without error.
     */
    override suspend fun emit(value: T) {
        if (value is AvatarImageOptionsAction.OnAvatarCaptureDone) {
            collector.emit(value as T)
        }
    }
}
