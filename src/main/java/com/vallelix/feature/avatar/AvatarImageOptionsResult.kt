/*
 * Lists each outcome the avatar options flow can report as a Result. Each outcome is its own type,
 * so a `when` over the sealed class must cover every case. Variants that need data carry a URI,
 * URL, file or throwable.
 */
package com.vallelix.feature.avatar

import com.vallelix.viewmodel.rx.Result
import java.io.File

sealed class AvatarImageOptionsResult : Result {
    data object ShowAvatarOptions : AvatarImageOptionsResult()

    data object DismissAvatarOptions : AvatarImageOptionsResult()

    data class OpenAvatarCropper(
        val imageUri: String
    ) : AvatarImageOptionsResult()

    data object UploadAvatarFinished : AvatarImageOptionsResult()

    data object ResetAvatarFinished : AvatarImageOptionsResult()

    data class UploadAvatarInProgress(
        val imageUri: String
    ) : AvatarImageOptionsResult()

    data class AvatarCaptureStarted(
        val capturedImageFile: File
    ) : AvatarImageOptionsResult()

    data class OpenImage(
        val imageUrl: String
    ) : AvatarImageOptionsResult()

    /**
     * Three error variants each hold a single Throwable. Only the type says which step failed, so
     * merging them would lose that distinction.
     */
    data class UploadAvatarError(
        val throwable: Throwable
    ) : AvatarImageOptionsResult()

    data class Error(
        val throwable: Throwable
    ) : AvatarImageOptionsResult()

    data class ImageResizeError(
        val throwable: Throwable
    ) : AvatarImageOptionsResult()
}
