package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DismissAvatarOptionsTransform(private val delegate: AvatarImageOptionsInteractorDelegate) {
    suspend fun FlowCollector<Any?>.transform(value: Any?) {
        // The cast still rejects actions of any other type.
        val action = (value as AvatarImageOptionsAction.OnDismissAvatarOptions)
        // Every value the delegate flow yields is re-emitted here, in order, before transform
        // returns.
        emitAll(delegate.dismissAvatarOptions())
    }
}
