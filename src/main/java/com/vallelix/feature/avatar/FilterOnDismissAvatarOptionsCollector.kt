/*
 * Lets only OnDismissAvatarOptions values reach the downstream collector; any other value returns
 * at once without emitting.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

class FilterOnDismissAvatarOptionsCollector<T : Any>(private val collector: FlowCollector<AvatarImageOptionsAction.OnDismissAvatarOptions>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Because T is generic, this check runs at runtime for each value.
        if (value is AvatarImageOptionsAction.OnDismissAvatarOptions) {
            collector.emit(value)
        }
    }
}
