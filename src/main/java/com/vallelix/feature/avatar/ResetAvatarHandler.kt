/*
 * Resets a user or group avatar through the matching use case, then returns ResetAvatarFinished;
 * anything the use case throws propagates to the caller.
 */
package com.vallelix.feature.avatar

internal class ResetAvatarHandler(
    private val action: AvatarImageOptionsAction.OnResetAvatar,
    private val delegate: AvatarImageOptionsInteractorDelegate
) {
    suspend operator fun invoke(networkEid: String): AvatarImageOptionsResult.ResetAvatarFinished {
        when (action.parentType) {
            AvatarParentType.USER -> delegate.resetUserAvatarUseCase.execute(networkEid)
            AvatarParentType.GROUP -> delegate.resetGroupAvatarUseCase.execute(networkEid, action.parentEid)
        }
        return AvatarImageOptionsResult.ResetAvatarFinished
    }
}
