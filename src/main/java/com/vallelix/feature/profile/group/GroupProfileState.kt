/*
 * Immutable snapshot of the group profile screen: loading and refresh flags, avatar and cover
 * option visibility, avatar upload and crop inputs, the loaded group and its compose options, plus
 * OneShot-wrapped snackbar, navigation and error events.
 */
package com.vallelix.feature.profile.group

import com.vallelix.feature.profile.composables.topbar.ShowProfileOptions
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.usecase.ComposeOption
import com.vallelix.viewmodel.rx.OneShot
import java.io.File

/**
 * UiStateWithId is delegated to a new UiStateWithIdDelegate created on each constructor call, so
 * each copy() also gets its own delegate.
 */
data class GroupProfileState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isShowCoverImageOptions: Boolean,
    val isShowAvatarOptions: Boolean,
    val isUploadAvatarInProgress: Boolean,
    val lastCapturedAvatarEmptyFile: File?,
    val newAvatarUri: String?,
    val cropAvatar: OneShot<String?>,
    val group: GroupProfileUiModel?,
    val composeOptions: List<ComposeOption>,
    val showProfileOptions: ShowProfileOptions?,
    val showSnackbar: OneShot<SnackbarData>,
    val navigateTo: OneShot<NavigateTo?>,
    val error: OneShot<Throwable?>
) : UiStateWithId by UiStateWithIdDelegate()
