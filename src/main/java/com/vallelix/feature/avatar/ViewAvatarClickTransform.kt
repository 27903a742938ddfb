/*
 * Re-emits into the receiving collector every value of the flow that the delegate's
 * viewAvatarClick builds for an OnViewAvatarClick action.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ViewAvatarClickTransform(private val delegate: AvatarImageOptionsInteractorDelegate) {
    suspend fun FlowCollector<Any?>.transform(value: Any?) {
        // Any other value, null included, throws ClassCastException before the delegate is called.
        val action = (value as AvatarImageOptionsAction.OnViewAvatarClick)
        emitAll(delegate.viewAvatarClick(action))
    }
}
