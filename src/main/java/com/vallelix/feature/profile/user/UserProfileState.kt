/*
 * Holds one snapshot of the user profile screen. It carries the loaded profile, compose options,
 * loading and upload flags, which option sheets show, the pending avatar file and URI, and
 * one-shot events for cropping, navigation, snackbars and errors.
 */
package com.vallelix.feature.profile.user

import com.vallelix.feature.profile.composables.topbar.ShowProfileOptions
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.UserProfileUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.usecase.ComposeOption
import com.vallelix.viewmodel.rx.OneShot
import java.io.File

/**
 * Each construction, copy() included, evaluates UiStateWithIdDelegate() anew, so delegated members
 * come from a fresh delegate and take no part in equals.
 */
data class UserProfileState(
    val user: UserProfileUiModel?,
    val composeOptions: List<ComposeOption>,
    val isLoading: Boolean,
    val isShowCoverImageOptions: Boolean,
    val isShowAvatarOptions: Boolean,
    val isUploadAvatarInProgress: Boolean,
    val isShowAddBio: Boolean,
    val showProfileOptions: ShowProfileOptions?,
    val lastCapturedAvatarEmptyFile: File?,
    val newAvatarUri: String?,
    val cropAvatar: OneShot<String>,
    val navigateTo: OneShot<NavigateTo>,
    val showSnackbar: OneShot<SnackbarData>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
