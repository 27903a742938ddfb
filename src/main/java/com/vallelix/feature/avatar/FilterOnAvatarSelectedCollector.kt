/*
 * Forwards OnAvatarSelected values to the wrapped collector and drops all others.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

class FilterOnAvatarSelectedCollector<T : Any>(private val collector: FlowCollector<AvatarImageOptionsAction.OnAvatarSelected>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The smart cast from T makes value acceptable to the typed downstream.
        if (value is AvatarImageOptionsAction.OnAvatarSelected) {
            collector.emit(value)
        }
    }
}
