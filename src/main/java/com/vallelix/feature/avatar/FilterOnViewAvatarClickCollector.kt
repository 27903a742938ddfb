/*
 * Forwards only OnViewAvatarClick values downstream and drops the rest.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

class FilterOnViewAvatarClickCollector<T : Any>(private val collector: FlowCollector<AvatarImageOptionsAction.OnViewAvatarClick>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The runtime is-check also smart-casts value to the downstream's element type.
        if (value is AvatarImageOptionsAction.OnViewAvatarClick) {
            collector.emit(value)
        }
    }
}
