/*
 * Turns each avatar UI event into an AvatarImageOptionsAction and hands it to postAction, without
 * doing any work itself. Impl keeps no state besides that callback. The callback must be assigned
 * before any method is called, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException. Only the two capture callbacks filter their input: a null
 * file posts nothing.
 */
package com.vallelix.feature.avatar

import java.io.File

interface AvatarImageOptionsViewModelDelegate {
    fun onAvatarClick(parentEid: String, parentType: AvatarParentType)

    fun onDismissAvatarOptions()

    fun onViewAvatarClick(avatarUrl: String, parentEid: String, parentType: AvatarParentType)

    fun onAvatarSelected(imageUri: String)

    fun onAvatarCropDone(imageUri: String, parentEid: String, parentType: AvatarParentType)

    fun onAvatarCaptureStarted(capturedImageFile: File?)

    fun onAvatarCaptured(capturedImageFile: File?)

    fun resetAvatar(parentEid: String, parentType: AvatarParentType)

    class Impl : AvatarImageOptionsViewModelDelegate {
        // The owner sets this before the first event. Every override forwards through it, so
        // whatever it does with the action decides the outcome.
        lateinit var postAction: (AvatarImageOptionsAction) -> Unit

        override fun onAvatarClick(parentEid: String, parentType: AvatarParentType) {
            postAction(AvatarImageOptionsAction.OnAvatarClick(parentEid, parentType))
        }

        override fun onDismissAvatarOptions() {
            postAction(AvatarImageOptionsAction.OnDismissAvatarOptions)
        }

        override fun onViewAvatarClick(
            avatarUrl: String,
            parentEid: String,
            parentType: AvatarParentType
        ) {
            postAction(AvatarImageOptionsAction.OnViewAvatarClick(avatarUrl, parentEid, parentType))
        }

        override fun onAvatarSelected(imageUri: String) {
            postAction(AvatarImageOptionsAction.OnAvatarSelected(imageUri))
        }

        override fun onAvatarCropDone(
            imageUri: String,
            parentEid: String,
            parentType: AvatarParentType
        ) {
            postAction(AvatarImageOptionsAction.OnAvatarCropDone(imageUri, parentEid, parentType))
        }

        override fun onAvatarCaptureStarted(capturedImageFile: File?) {
            // A null file is dropped silently: no action reaches postAction and the caller gets no
            // error.
            capturedImageFile?.let {
                postAction(AvatarImageOptionsAction.OnAvatarCaptureStarted(it))
            }
        }

        override fun onAvatarCaptured(capturedImageFile: File?) {
            // Same null rule as capture start, but a non-null file is posted as
            // OnAvatarCaptureDone.
            capturedImageFile?.let {
                postAction(AvatarImageOptionsAction.OnAvatarCaptureDone(it))
            }
        }

        override fun resetAvatar(parentEid: String, parentType: AvatarParentType) {
            postAction(AvatarImageOptionsAction.OnResetAvatar(parentEid, parentType))
        }
    }
}
