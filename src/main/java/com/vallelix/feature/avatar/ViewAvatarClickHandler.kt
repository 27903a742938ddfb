/*
 * Resolves the avatar URL to open for a user or group by taking the first value from the matching
 * repository flow, and falls back to the action's URL when none is found. It always emits
 * DismissAvatarOptions first, and then emits OpenImage only when the resolved URL is non-empty.
 */
package com.vallelix.feature.avatar

import com.vallelix.extensions.filterSome
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class ViewAvatarClickHandler(
    private val action: AvatarImageOptionsAction.OnViewAvatarClick,
    private val delegate: AvatarImageOptionsInteractorDelegate
) {
    suspend operator fun invoke(collector: FlowCollector<AvatarImageOptionsResult>) {
        // Prefer the freshest known URL, falling back to the one carried by the action.
        val avatar = when (action.parentType) {
            AvatarParentType.USER -> {
                val activeUser = delegate.userRepository.getActiveUserFlow().filterSome().firstOrNull()
                // The active user is reused only when its eid matches the action's; otherwise the
                // user is looked up by eid.
                if (activeUser != null && activeUser.eid == action.parentEid) {
                    activeUser.avatarUrl
                } else {
                    delegate.userRepository.getUserByEidFlow(action.parentEid).filterSome().firstOrNull()?.avatarUrl
                }
            }
            AvatarParentType.GROUP -> delegate.groupRepository.getGroupFlow(action.parentEid).filterSome().firstOrNull()?.emblemUrl
        } ?: action.avatarUrl

        collector.emit(AvatarImageOptionsResult.DismissAvatarOptions)
        if (avatar.isNotEmpty()) {
            collector.emit(AvatarImageOptionsResult.OpenImage(avatar))
        }
    }
}
