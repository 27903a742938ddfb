/*
 * Builds a cold flow that reports an avatar upload: an in-progress result with the image URI, then
 * the upload for a user or group, then a finished result.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.flow

internal class AvatarCropDoneUpload(
    private val action: AvatarImageOptionsAction.OnAvatarCropDone,
    private val delegate: AvatarImageOptionsInteractorDelegate
) {
    operator fun invoke(networkEid: String) = flow {
        emit(AvatarImageOptionsResult.UploadAvatarInProgress(action.imageUri))

        val attachment = delegate.fileUtils.createLocalImageAttachment(action.imageUri)
        when (action.parentType) {
            // If the attachment is null, !! throws here, so UploadAvatarFinished is never emitted.
            AvatarParentType.USER -> delegate.updateUserAvatarUseCase.updateUserAvatarCo(networkEid, attachment!!)
            AvatarParentType.GROUP -> delegate.updateGroupAvatarUseCase.execute(networkEid, action.parentEid, attachment!!)
        }

        emit(AvatarImageOptionsResult.UploadAvatarFinished)
    }
}
