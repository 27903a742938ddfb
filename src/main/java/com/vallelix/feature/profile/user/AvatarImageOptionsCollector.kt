/*
 * Passes to the wrapped collector only values that are AvatarImageOptionsAction; every other
 * value, null included, is dropped without error.
 */
package com.vallelix.feature.profile.user

import com.vallelix.feature.avatar.AvatarImageOptionsAction
import kotlinx.coroutines.flow.FlowCollector

class AvatarImageOptionsCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AvatarImageOptionsAction) {
            collector.emit(value)
        }
    }
}
