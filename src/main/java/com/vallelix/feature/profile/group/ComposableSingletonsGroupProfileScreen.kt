/*
 * Renders GroupProfileScreenContent with fixed inputs: a profile state holding the GroupUiMocks
 * group and only the ComposeUpdate option, an upload state with no image, a new SnackbarState and
 * empty lambdas. Nothing is loaded or collected, so the output depends only on these values.
 */
package com.vallelix.feature.profile.group

import androidx.compose.runtime.Composable
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.usecase.ComposeOption
import com.vallelix.viewmodel.coverimage.UploadCoverImageState
import com.vallelix.viewmodel.rx.OneShot

@CombinedPreviews
@Composable
internal fun ComposableSingletonsGroupProfileScreen() {
    // All flags are false, and error, permissions and every OneShot are empty, so the group and
    // its compose options are the only content.
    val state = GroupProfileState(
        isAccessDenied = false,
        isParsing = false,
        showLoader = false,
        isPullToRefreshing = false,
        shouldShowErrorScreen = false,
        error = null,
        permissions = null,
        transientFeedback = OneShot.empty(),
        group = GroupUiMocks.createGroupProfileUiModel(),
        composeOptions = listOf(ComposeOption.ComposeUpdate),
        composeUpdateToGroup = null,
        showSuccessSnackbar = OneShot.empty(),
        showFailureSnackbar = OneShot.empty(),
        onImageClicked = OneShot.empty(),
    )

    // No cover image, path, URI, wanted size or progress is set, and editToggleVisibility is
    // false.
    val uploadCoverImageState = UploadCoverImageState(
        wantedImageSize = null,
        imageUploadProgress = null,
        coverImage = null,
        selectedImagePath = null,
        imageUri = null,
        editToggleVisibility = false,
        showChooseOrTakePhotoDialog = OneShot.empty(),
        openGallery = OneShot.empty(),
        openCamera = OneShot.empty(),
        showAreYouSureDeleteDialog = OneShot.empty(),
    )

    GroupProfileScreenContent(
        state = state,
        uploadCoverImageState = uploadCoverImageState,
        snackbarState = SnackbarState(),
        navigateToGroup = {},
        onErrorAction = {},
    )
}
