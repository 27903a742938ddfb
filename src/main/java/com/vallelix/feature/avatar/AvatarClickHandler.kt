/*
 * Sends an avatar click to the delegate's user or group handler by parent type, passing the
 * collector and parentEid.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

class AvatarClickHandler(
    private val action: AvatarImageOptionsAction.OnAvatarClick,
    private val delegate: AvatarImageOptionsInteractorDelegate,
) {
    /**
     * With no else branch, adding a parent type breaks compilation here.
     */
    suspend fun collect(collector: FlowCollector<AvatarImageOptionsResult>) = when (action.parentType) {
        AvatarParentType.USER -> delegate.userAvatarClick(
            collector, action.parentEid
        )

        AvatarParentType.GROUP -> delegate.groupAvatarClick(
            collector, action.parentEid
        )
    }
}
