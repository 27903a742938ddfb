/*
 * Defines the closed set of avatar image option actions; most carry a parent id with its
 * AvatarParentType, an image URI string, or a capture File.
 */
package com.vallelix.feature.avatar

import com.vallelix.viewmodel.rx.Action
import java.io.File

/**
 * Being sealed, a when over these actions can be exhaustive without an else branch.
 */
sealed class AvatarImageOptionsAction : Action {
    data class OnAvatarClick(val parentEid: String, val parentType: AvatarParentType) : AvatarImageOptionsAction()
    data class OnAvatarSelected(val imageUri: String) : AvatarImageOptionsAction()
    data class OnAvatarCaptureStarted(val capturedImageFile: File) : AvatarImageOptionsAction()
    data class OnAvatarCropDone(val imageUri: String, val parentEid: String, val parentType: AvatarParentType) : AvatarImageOptionsAction()
    data class OnViewAvatarClick(val avatarUrl: String, val parentEid: String, val parentType: AvatarParentType) : AvatarImageOptionsAction()
    data class OnResetAvatar(val parentEid: String, val parentType: AvatarParentType) : AvatarImageOptionsAction()
    data class OnAvatarCaptureDone(val capturedImageFile: File) : AvatarImageOptionsAction()
    /**
     * Holds the same values as OnAvatarCropDone but in a different constructor order, so
     * positional arguments must follow parentEid, imageUri, parentType.
     */
    data class UpdateAvatar(val parentEid: String, val imageUri: String, val parentType: AvatarParentType) : AvatarImageOptionsAction()
    /**
     * A data object has a single instance and a readable toString.
     */
    data object OnDismissAvatarOptions : AvatarImageOptionsAction()
}
