/*
 * Calls a presenter makes to update the profile screen: loading indicators, name, job title,
 * header and avatar images, profile actions, the report, block and delete dialogs, and the camera,
 * picker and cropper steps of an image upload. It holds no state. Every method returns nothing, so
 * each call is a one-way command from presenter to screen.
 */
package com.vallelix.feature.user.profile

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.api.response.UserResponse.UserPronouns

/**
 * The user profile screen as [UserPresenter] drives it.
 */
interface UserView {
    fun toggleLoading(show: Boolean)

    fun toggleAvatarLoading(show: Boolean)

    fun showUserName(fullName: String?, pronouns: UserPronouns?)

    fun showJobTitle(jobTitle: String?)

    fun showHeaderImage(userHeaderBackgroundUrl: String?, networkThemeHeaderBackgroundUrl: String?)

    fun showAvatar(avatarUrl: String?, isExternal: Boolean)

    fun toggleProfileActions(isCurrentUser: Boolean)

    fun updateUserProfile(user: UserResponse)

    fun showError(throwable: Throwable?)

    fun openComposeUpdateScreen(userEid: String)

    fun displayImageSourceSelection(uploadType: UserPresenter.UploadType)

    fun displayReportUserConfirmationDialog()

    fun displayUserReportedDialog()

    fun displayBlockUserConfirmationDialog()

    fun displayUserBlockedDialog()

    fun displayDeleteConfirmation()

    fun startCamera()

    fun startImagePicker()

    fun startImageCropper(imageUri: String?)

    fun refreshTimeline()

    fun showProfileInfoScreen(networkEid: String)
}
