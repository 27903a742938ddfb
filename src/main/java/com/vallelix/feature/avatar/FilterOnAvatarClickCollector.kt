/*
 * Emits only the OnAvatarClick values it receives downstream and ignores every other value without
 * error.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

class FilterOnAvatarClickCollector<T : Any>(private val collector: FlowCollector<AvatarImageOptionsAction.OnAvatarClick>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AvatarImageOptionsAction.OnAvatarClick) {
            collector.emit(value)
        }
    }
}
