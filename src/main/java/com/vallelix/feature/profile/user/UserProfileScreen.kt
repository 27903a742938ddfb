/*
 * Shows a user's profile: a feed of the user's posts under a profile header, a top bar that fades
 * in as the header scrolls away, an empty or loading view while no user is loaded, and a snackbar.
 * UserProfileScreen wires up two Hilt view models, six activity-result launchers and a set of
 * LaunchedEffects that turn values read from the view-model states into navigation, cropper
 * launches, uploads and snackbars. UserProfileScreenContent and UserProfileContent only render and
 * emit UiActions, which handleUiAction sends to the view models, the launchers or onNavigateTo.
 * Cover-image changes pass through both view models: the upload view model's state drives cropping
 * and resolution checks, and its headerBackgroundEid is then handed to the profile view model.
 */
package com.vallelix.feature.profile.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.feature.avatar.AvatarParentType
import com.vallelix.feature.coverimage.CoverImageParentType
import com.vallelix.feature.feed.list.FeedList
import com.vallelix.feature.feed.list.FeedListType
import com.vallelix.feature.profile.OnCoverImageClick
import com.vallelix.feature.profile.OnDismissCoverImageOptions
import com.vallelix.feature.profile.OnViewCoverImageClick
import com.vallelix.feature.profile.composables.ProfileEmptyContent
import com.vallelix.feature.profile.composables.header.ProfileHeader
import com.vallelix.feature.profile.composables.header.ProfileHeaderProperties
import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.feature.profile.composables.topbar.ProfileTopBar
import com.vallelix.feature.profile.composables.topbar.ProfileTopBarProperties
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.activities.ImageCropperActivity
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.ProfileDetailOverviewUiModel
import com.vallelix.ui.models.UserProfileUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToAddBio
import com.vallelix.ui.navigation.NavigateToConversation
import com.vallelix.ui.navigation.NavigateToExternalEmail
import com.vallelix.ui.navigation.NavigateToExternalPhone
import com.vallelix.ui.navigation.NavigateToExternalUri
import com.vallelix.ui.navigation.NavigateToGroup
import com.vallelix.ui.navigation.NavigateToProfileDetails
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.CommonUtils
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiSize
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalNavigationService
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.handlers.ErrorHandler
import com.vallelix.util.helper.CaptureImageIntentHolder
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.util.uiactions.ChangeImageType
import com.vallelix.util.uiactions.OnChangeCoverImage
import com.vallelix.util.uiactions.OnRefresh
import com.vallelix.util.uiactions.OnRetry
import com.vallelix.util.uiactions.UiAction
import com.vallelix.viewmodel.coverimage.UploadCoverImageState
import com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel
import kotlinx.coroutines.delay

/**
 * Header height, in pixels, used as the divisor for the top bar's visibility progress until
 * onSizeChanged reports the real height of the header.
 */
const val DEFAULT_PROFILE_HEADER_HEIGHT = 300F

@Composable
fun UserProfileScreen(userEid: String, onNavigateTo: (NavigateTo) -> Unit) {
    // The screen must be hosted in an AppCompatActivity, or this cast throws. The same instance is
    // later passed as a FragmentActivity, which AppCompatActivity extends.
    val activity = LocalActivity.current as AppCompatActivity
    val navigationService = LocalNavigationService.current
    val statusBarConfig = LocalStatusBarStyle.current
    val appConfig = LocalAppConfig.current
    // Reads false until the config flow emits. Only handleUiAction uses it, to pick the group
    // screen variant when a department or business unit entry is tapped.
    val isGroupProfileRedesignEnabled by appConfig.isGroupProfileRedesignEnabled().collectAsState(false)

    val userProfileViewModel = hiltViewModel<UserProfileViewModel>()
    val uiState by userProfileViewModel.observeUiState()

    val coverImageViewModel = hiltViewModel<UploadCoverImageViewModel>()
    val coverImageUiState by coverImageViewModel.observeUiState()

    // Gallery result for the cover image. A null Uri means the picker was closed without a choice,
    // and it is ignored.
    val coverImagePickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) coverImageViewModel.coverImageSelected(uri.toString())
        }

    // Remembered so the same holder is used both when the capture intent is built in
    // handleUiAction and across recompositions while the camera is open.
    val coverImageCaptureIntentHolder = remember { CaptureImageIntentHolder() }
    val coverImageCameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK counts. A cancelled capture leaves the upload view model unaware
                // that the capture ended.
                coverImageViewModel.coverImageCaptured()
            }
        }

    // Result of the cropper launched by the cropImage effect below; it feeds the cropped Uri back
    // to the upload view model.
    val coverImageCropperLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCoverImageCropperResult(result, coverImageViewModel)
        }

    val avatarPickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // Any non-null Uri is forwarded as a string. From here on, cropping is driven by
                // the state's cropAvatar value, which the effect further down watches.
                userProfileViewModel.onAvatarSelected(uri.toString())
            }
        }

    // Separate from the cover holder, so an avatar capture and a cover capture never share a
    // destination file.
    val avatarCaptureIntentHolder = remember { CaptureImageIntentHolder() }
    val avatarCameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The captured-file value is read from uiState when the result arrives, not when
                // the launcher was created.
                userProfileViewModel.onAvatarCaptured(uiState.lastCapturedAvatarEmptyFile)
            }
        }

    // Result of the avatar cropper, which the cropAvatar effect opens.
    val avatarCropperLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAvatarCropperResult(result, userEid, userProfileViewModel)
        }

    // Local snackbar state. Two sources write it, the showSnackbar effect and the ErrorHandler
    // mirror below, and whichever writes last is what is shown.
    var snackbarState by remember { mutableStateOf(SnackbarState()) }

    // Created once per composition entry and kept, so its snackbarState survives recomposition.
    val errorHandler = remember { ErrorHandler(activity, navigationService) }

    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition. It forces the dark status bar style and loads the profile for userEid.
    LaunchedEffect(Unit) {
        statusBarConfig.value = StatusBarStyle.DARK

        userProfileViewModel.init(userEid)
    }

    UserProfileScreenContent(
        uiState = uiState,
        uploadUiState = coverImageUiState,
        snackbarState = snackbarState,
        onAction = {
            // Retrying dismisses the snackbar that is currently shown
            if (it is OnRetry) {
                // Hiding happens before the action is dispatched, so a stale error message is not
                // left on screen during the retry.
                snackbarState = snackbarState.copy(isVisible = false)
            }

            handleUiAction(
                uiAction = it,
                userEid = userEid,
                viewModel = userProfileViewModel,
                coverImageViewModel = coverImageViewModel,
                activity = activity,
                isGroupProfileRedesignEnabled = isGroupProfileRedesignEnabled,
                coverImagePickerLauncher = coverImagePickerLauncher,
                coverImageCaptureIntentHolder = coverImageCaptureIntentHolder,
                coverImageCameraLauncher = coverImageCameraLauncher,
                avatarPickerLauncher = avatarPickerLauncher,
                avatarCaptureIntentHolder = avatarCaptureIntentHolder,
                avatarCameraLauncher = avatarCameraLauncher,
                onNavigateTo = onNavigateTo
            )
        },
        onNavigateTo = onNavigateTo
    )

    // Each effect below restarts whenever its key field changes. get(state) returns the value to
    // act on, or null, in which case nothing happens.
    LaunchedEffect(uiState.navigateTo) {
        uiState.navigateTo.get(uiState)?.let {
            onNavigateTo(it)
        }
    }

    // Nothing is launched if the crop request carries no Uri. The cropper's result goes to
    // handleCoverImageCropperResult through coverImageCropperLauncher.
    LaunchedEffect(coverImageUiState.cropImage) {
        coverImageUiState.cropImage.get(coverImageUiState)?.let {
            it.uri?.let { uri ->
                val intent = ImageCropperActivity.getStartIntentForProfileCoverImage(activity, uri)
                coverImageCropperLauncher.launch(intent)
            }
        }
    }

    // Hands the value straight back to the upload view model for its resolution check.
    LaunchedEffect(coverImageUiState.checkCoverImageResolution) {
        coverImageUiState.checkCoverImageResolution.get(coverImageUiState)
            ?.let { coverImageViewModel.checkCoverImageResolution(it) }
    }

    // Once the upload view model exposes a header background id, the profile view model attaches
    // it to this user as a USER cover image.
    LaunchedEffect(coverImageUiState.headerBackgroundEid) {
        coverImageUiState.headerBackgroundEid.get(coverImageUiState)?.let {
            userProfileViewModel.updateCoverImage(userEid, it, CoverImageParentType.USER)
        }
    }

    // Opens the profile-image cropper for the given avatar source. Its result is handled by
    // handleAvatarCropperResult.
    LaunchedEffect(uiState.cropAvatar) {
        uiState.cropAvatar.get(uiState)?.let {
            val intent = ImageCropperActivity.getStartIntentForProfileImage(activity, it)
            avatarCropperLauncher.launch(intent)
        }
    }

    // If a new showSnackbar value arrives during the 3000 ms delay, the effect restarts and
    // cancels the pending hide. For example, message A at 0 s and message B at 1 s leave B visible
    // until 4 s.
    LaunchedEffect(uiState.showSnackbar) {
        uiState.showSnackbar.get(uiState)?.let {
            snackbarState = SnackbarState(isVisible = true, data = it)
            // Hides snackbar after 3 seconds
            delay(3000)
            // The data is kept while hiding, so the snackbar can animate out with its text intact.
            snackbarState = SnackbarState(isVisible = false, data = it)
        }
    }

    // Mirrors the ErrorHandler's snackbar into the local state each time its value changes.
    LaunchedEffect(errorHandler.snackbarState.value) {
        snackbarState = errorHandler.snackbarState.value
    }

    // Errors from the profile view model are routed to the ErrorHandler, which may set the
    // snackbar through the effect above.
    LaunchedEffect(uiState.error) {
        uiState.error.get(uiState)?.let {
            errorHandler.handleError(it)
        }
    }
}

@Composable
private fun UserProfileScreenContent(
    uiState: UserProfileState,
    uploadUiState: UploadCoverImageState,
    snackbarState: SnackbarState,
    onAction: (UiAction) -> Unit,
    onNavigateTo: (NavigateTo) -> Unit
) {
    // Needed to resolve start and end padding, which flip in right-to-left layouts.
    val layoutDir = LocalLayoutDirection.current

    val appConfig = LocalAppConfig.current
    val isStreamChatEnabled by appConfig.isStreamChatEnabled().collectAsState(false)
    // Replaced whenever FeedList reports a new list state through onLazyListStateChanged.
    // UserProfileContent keys its scroll collector on this value.
    var listState by remember { mutableStateOf(LazyListState()) }

    // A freshly chosen avatar (newAvatarUri) takes precedence over the stored profile URL. Keying
    // on both recomputes the value when either changes.
    val avatarUri = remember(uiState.user?.avatarProfileUrl, uiState.newAvatarUri) {
        mutableStateOf(uiState.newAvatarUri ?: uiState.user?.avatarProfileUrl)
    }

    // Same precedence for the cover: a newly uploaded image's Uri wins over the user's stored
    // coverImageUrl, and either may be null.
    val coverImageUri = remember(uiState.user?.coverImageUrl, uploadUiState.newCoverImage?.uri) {
        mutableStateOf(uploadUiState.newCoverImage?.uri ?: uiState.user?.coverImageUrl)
    }

    Scaffold(
        containerColor = VallelixTheme.colorScheme.bgTertiaryAlt
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(layoutDir),
                    end = paddingValues.calculateEndPadding(layoutDir)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Only start and end insets are applied to the Box. The bottom inset is handled by
            // FeedList's own padding and by the snackbar offset.
            uiState.user?.let {
                UserProfileContent(
                    uiState,
                    it,
                    uploadUiState,
                    listState,
                    { newListState -> listState = newListState },
                    avatarUri.value,
                    coverImageUri.value,
                    isStreamChatEnabled,
                    onAction,
                    onNavigateTo
                )
            } ?: run {
                // Shown while user is null, either loading or after a failed load. Its retry
                // callback goes through onAction, so the snackbar is also hidden.
                ProfileEmptyContent(
                    uiState.isLoading,
                    paddingValues,
                    layoutDir,
                    onNavigateTo,
                    { onAction(OnRetry) }
                )
            }
            // Drawn after the content, so it sits on top inside the Box. It is lifted by the fixed
            // snackbar offset plus the Scaffold's bottom padding.
            Snackbar(
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -(UiSize.snackbarYOffset + paddingValues.calculateBottomPadding())),
                snackbarState
            )
        }
    }
}

@Composable
private fun UserProfileContent(
    uiState: UserProfileState,
    user: UserProfileUiModel,
    uploadUiState: UploadCoverImageState,
    lazyListState: LazyListState,
    onLazyListStateChanged: (LazyListState) -> Unit,
    avatarUri: String?,
    coverImageUri: String?,
    isStreamChatEnabled: Boolean,
    onAction: (UiAction) -> Unit,
    onNavigateTo: (NavigateTo) -> Unit
) {
    // Smaller pronoun style for the top bar title. The header builds its own name with a larger,
    // tinted pronoun style.
    val pronounStyle = VallelixTheme.typography.textSmRegular.toSpanStyle()
    // Rebuilt only when name or pronoun change. The style is not a key here, so a theme change
    // alone does not rebuild this title.
    val name: MutableState<AnnotatedString> = remember(user.name, user.pronoun) {
        mutableStateOf(
            CommonUtils.buildUserNameAnnotatedString(
                name = user.name,
                pronoun = user.pronoun,
                pronounSpanStyle = pronounStyle
            )
        )
    }

    // True for DELETED or ANONYMIZED users. The header receives it as isDeletedOrAnonymized and
    // the top bar as isDeleted.
    val isDeletedOrAnonymized: MutableState<Boolean> = remember(user.userState) {
        mutableStateOf(
            user.userState == UserModel.UserState.DELETED || user.userState == UserModel.UserState.ANONYMIZED
        )
    }

    // Updated from the header's onSizeChanged. It is not saved, so after recreation it starts
    // again at the default until the header is measured.
    val profileHeaderHeight = remember {
        mutableFloatStateOf(DEFAULT_PROFILE_HEADER_HEIGHT)
    }
    // Saveable, so the top bar keeps its visibility across configuration changes before the next
    // scroll event.
    val topBarVisibilityProgress = rememberSaveable { mutableFloatStateOf(0F) }

    // Restarts on a new list state. Only the offset and index are observed, so a change in header
    // height alone does not recompute progress until the next scroll event.
    LaunchedEffect(lazyListState) {
        // The first item is at index 0. Any index above 0 means it has scrolled away, giving
        // progress 1. Otherwise progress is offset divided by header height, clamped to 0..1: with
        // a 600 px header, an offset of 150 gives 0.25 and an offset of 900 gives 1.
        snapshotFlow { lazyListState.firstVisibleItemScrollOffset to lazyListState.firstVisibleItemIndex }
            .collect { (scrollOffset, index) ->
                // The top bar becomes visible as the profile header scrolls out of view
                topBarVisibilityProgress.floatValue =
                    if (index > 0) 1F else (scrollOffset / profileHeaderHeight.floatValue).coerceIn(0F, 1F)
            }
    }

    // The feed of this user's posts, all posts, sorted by activity, with the safe-drawing bottom
    // inset as content padding so the last items clear the system bars.
    FeedList(
        Modifier.fillMaxSize(),
        FeedListType.User(userEid = user.eid),
        FeedFilter.ALL_POSTS,
        FeedSorting.ACTIVITY,
        WindowInsets.safeDrawing
            .only(WindowInsetsSides.Bottom).asPaddingValues(LocalDensity.current),
        {
            // Built inside the header slot so the typography and color lookups run in that
            // composable's scope.
            val headerPronounStyle = VallelixTheme.typography.textXlRegular.copy(
                color = VallelixTheme.colorScheme.textTertiary
            ).toSpanStyle()
            // The style is part of the key, so a theme color change rebuilds the header name.
            val headerName = remember(user.name, user.pronoun, headerPronounStyle) {
                mutableStateOf(
                    CommonUtils.buildUserNameAnnotatedString(
                        name = user.name,
                        pronoun = user.pronoun,
                        pronounSpanStyle = headerPronounStyle
                    )
                )
            }
            // Measuring the header here is what replaces the default height used in the progress
            // division.
            ProfileHeader(
                Modifier.onSizeChanged { size -> profileHeaderHeight.floatValue = size.height.toFloat() },
                ProfileHeaderProperties.User(
                    status = user.status,
                    avatarUrl = avatarUri,
                    coverImageUrl = coverImageUri,
                    name = headerName.value,
                    jobTitle = user.jobTitle,
                    bio = user.bio,
                    profileDetailOverview = user.profileDetailOverview,
                    composeOptions = uiState.composeOptions,
                    isDeletedOrAnonymized = isDeletedOrAnonymized.value,
                    lastModifiedUTC = user.lastModified,
                    isShowSeeMore = user.isShowSeeMore,
                    isShowAddBioInProgress = uiState.isShowAddBio
                ),
                uiState.isLoading,
                uiState.isShowCoverImageOptions,
                uploadUiState.isUploadHeaderImageInProgress,
                uiState.isUploadAvatarInProgress,
                uiState.isShowAvatarOptions,
                {
                    // The callbacks below only wrap header events into UiActions, except the
                    // compose, details and add-bio ones, which navigate directly.
                    onAction(OnCoverImageClick(coverImageUrl = it))
                },
                {
                    onAction(OnDismissCoverImageOptions)
                },
                {
                    onAction(OnViewCoverImageClick(coverImageUrl = it))
                },
                {
                    onAction(OnChangeCoverImage(type = it))
                },
                {
                    // Avatar taps go to the view model, which decides whether avatar options are
                    // shown (isShowAvatarOptions).
                    onAction(OnAvatarClick)
                },
                {
                    onAction(OnDismissAvatarOptions)
                },
                {
                    onAction(OnViewAvatarClick(avatarUrl = it))
                },
                {
                    onAction(OnChangeAvatarClick(type = it))
                },
                {
                    // The same compose handling is used by the header, the feed and the top bar,
                    // so a private message always opens a conversation with this user alone.
                    handleOnComposeClick(
                        composeOption = it,
                        userEid = user.eid,
                        isStreamChatEnabled = isStreamChatEnabled,
                        onNavigateTo = onNavigateTo
                    )
                },
                {
                    // Becomes an OnDetailOverviewItemClick, which handleUiAction maps per entry
                    // type to group, email, map, phone or birthday handling.
                    onAction(OnDetailOverviewItemClick(profileDetailOverview = it))
                },
                {
                    // Shows the full details for this user, used when the header's overview is cut
                    // short.
                    onNavigateTo(NavigateToProfileDetails(userEid = user.eid))
                },
                {
                    // Opens the add-bio screen; while that is in progress, isShowAddBio is passed
                    // to the header.
                    onNavigateTo(NavigateToAddBio)
                }
            )
        },
        {
            // Compose events raised from the feed itself, as opposed to the header.
            handleOnComposeClick(
                composeOption = it,
                userEid = user.eid,
                isStreamChatEnabled = isStreamChatEnabled,
                onNavigateTo = onNavigateTo
            )
        },
        {
            // Feed-originated CloseScreen requests are dropped, so only the top bar's back action
            // can close this screen.
            if (it !is CloseScreen) {
                onNavigateTo(it)
            }
        },
        onLazyListState = onLazyListStateChanged,
        onRefresh = {
            onAction(OnRefresh)
        }
    )

    // Drawn after FeedList, so it overlays the feed. Its appearance follows
    // topBarVisibilityProgress from 0 (hidden) to 1 (fully shown).
    ProfileTopBar(
        Modifier,
        ProfileTopBarProperties.User(
            status = user.status,
            title = name.value,
            subtitle = user.jobTitle,
            avatarThumbnailUrl = user.avatarThumbnailUrl,
            coverImageUrl = coverImageUri,
            composeOptions = uiState.composeOptions,
            isDeleted = isDeletedOrAnonymized.value
        ),
        topBarVisibilityProgress.floatValue,
        uiState.showProfileOptions,
        { onNavigateTo(CloseScreen) },
        {
            // Compose options from the top bar use the same routing as the header and feed.
            handleOnComposeClick(
                composeOption = it,
                userEid = user.eid,
                isStreamChatEnabled = isStreamChatEnabled,
                onNavigateTo = onNavigateTo
            )
        },
        { onAction(OnProfileOptionsClick) },
        { onAction(OnDismissProfileOptions) },
        { optionType ->
            when (optionType) {
                // Only edit, report and block are mapped. Any other option type does nothing.
                ProfileOptionType.EDIT_PROFILE -> onAction(OnEditProfileClick)
                ProfileOptionType.REPORT_USER -> onAction(OnReportUserClick)
                ProfileOptionType.BLOCK_USER -> onAction(OnBlockUserClick)
                else -> Unit
            }
        }
    )
}

/**
 * Routes every UiAction from the profile UI. Simple actions go straight to UserProfileViewModel
 * with this user's id, image changes start picker or camera launchers, and detail-overview taps
 * become navigation. It is a plain function, so every launcher and holder it needs comes in as a
 * parameter.
 */
private fun handleUiAction(
    uiAction: UiAction,
    userEid: String,
    viewModel: UserProfileViewModel,
    coverImageViewModel: UploadCoverImageViewModel,
    activity: FragmentActivity,
    isGroupProfileRedesignEnabled: Boolean,
    coverImagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    coverImageCaptureIntentHolder: CaptureImageIntentHolder,
    coverImageCameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    avatarPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    avatarCaptureIntentHolder: CaptureImageIntentHolder,
    avatarCameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onNavigateTo: (NavigateTo) -> Unit
) {
    // The object actions are matched by equality and the data classes with `is`. OnRefresh and
    // OnRetry are sent to the view model only after the caller has already hidden the snackbar for
    // OnRetry.
    when (uiAction) {
        is OnCoverImageClick -> viewModel.onCoverImageClick(
            parentEid = userEid,
            coverImageUrl = uiAction.coverImageUrl,
            parentType = CoverImageParentType.USER
        )

        is OnViewCoverImageClick -> viewModel.onViewCoverImageClick(
            coverImageUrl = uiAction.coverImageUrl
        )

        is OnDismissCoverImageOptions -> viewModel.onDismissCoverImageOptions()

        is OnChangeCoverImage -> {
            // Options are dismissed first, so the sheet is closed before the picker, camera or
            // reset runs.
            viewModel.onDismissCoverImageOptions()
            when (uiAction.type) {
                // Image-only picker. Its result arrives in coverImagePickerLauncher's callback in
                // UserProfileScreen.
                ChangeImageType.Gallery -> {
                    coverImagePickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }

                // If the permission check returns false, nothing is launched and no capture is
                // recorded.
                ChangeImageType.Camera -> {
                    if (PermissionUtil.ensureCameraPermission(activity)) {
                        // The intent is created first, then the holder's destinationFile is
                        // reported to the upload view model, and only then is the camera launched,
                        // so the view model knows the file before the result callback runs.
                        val intent = coverImageCaptureIntentHolder.createCaptureIntent(context = activity)
                        coverImageViewModel.coverImageCaptureStarted(
                            capturedImageFile = coverImageCaptureIntentHolder.destinationFile
                        )
                        coverImageCameraLauncher.launch(intent)
                    }
                }

                // A reset touches both view models: the upload view model is told the deletion is
                // confirmed, and the profile view model clears the USER cover image.
                ChangeImageType.Reset -> {
                    coverImageViewModel.deleteCoverImageConfirmed()

                    viewModel.resetCoverImage(
                        parentEid = userEid,
                        parentType = CoverImageParentType.USER
                    )
                }
            }
        }

        // The avatar branches mirror the cover ones, but everything goes through
        // UserProfileViewModel rather than the upload view model.
        OnAvatarClick -> viewModel.onAvatarClick(
            parentEid = userEid,
            parentType = AvatarParentType.USER
        )

        is OnDismissAvatarOptions -> viewModel.onDismissAvatarOptions()

        is OnViewAvatarClick -> viewModel.onViewAvatarClick(
            avatarUrl = uiAction.avatarUrl,
            parentEid = userEid,
            parentType = AvatarParentType.USER
        )

        is OnChangeAvatarClick -> {
            // Dismissed before the chosen source runs, as with the cover options.
            viewModel.onDismissAvatarOptions()
            when (uiAction.type) {
                // The picked Uri reaches onAvatarSelected through avatarPickerLauncher's callback.
                ChangeImageType.Gallery -> {
                    avatarPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }

                // Runs only with camera permission. The avatar capture file is reported to the
                // view model before the camera starts, as in the cover branch.
                ChangeImageType.Camera -> {
                    if (PermissionUtil.ensureCameraPermission(activity)) {
                        val intent = avatarCaptureIntentHolder.createCaptureIntent(context = activity)
                        viewModel.onAvatarCaptureStarted(
                            capturedImageFile = avatarCaptureIntentHolder.destinationFile
                        )
                        avatarCameraLauncher.launch(intent)
                    }
                }

                // Unlike the cover reset, no upload view model is involved here.
                ChangeImageType.Reset -> {
                    viewModel.resetAvatar(
                        parentEid = userEid,
                        parentType = AvatarParentType.USER
                    )
                }
            }
        }

        // Each of these passes userEid where the view model needs to know which user is meant.
        OnProfileOptionsClick -> viewModel.onProfileOptionsClick(userEid = userEid)

        OnDismissProfileOptions -> viewModel.onDismissProfileOptions()

        OnEditProfileClick -> viewModel.onEditProfileClick()

        OnReportUserClick -> viewModel.onReportUserClick(userEid = userEid)

        OnBlockUserClick -> viewModel.onBlockUserClick(userEid = userEid)

        is OnDetailOverviewItemClick -> {
            // Held in a local so the smart casts below apply to a stable value.
            val profileDetailOverview = uiAction.profileDetailOverview

            // Each overview type has its own target. Types not listed fall into else and do
            // nothing.
            when (profileDetailOverview) {
                is ProfileDetailOverviewUiModel.BusinessUnits -> {
                    // Business units and local departments both open the group by its eid, in the
                    // redesigned or old variant depending on the config flag.
                    onNavigateTo(
                        NavigateToGroup(
                            groupEid = profileDetailOverview.eid,
                            isProfileRedesignEnabled = isGroupProfileRedesignEnabled
                        )
                    )
                }

                is ProfileDetailOverviewUiModel.LocalDepartments -> {
                    onNavigateTo(
                        NavigateToGroup(
                            groupEid = profileDetailOverview.eid,
                            isProfileRedesignEnabled = isGroupProfileRedesignEnabled
                        )
                    )
                }

                is ProfileDetailOverviewUiModel.EmailAddress -> {
                    // The entry's text is used as the address for an external mail app.
                    onNavigateTo(NavigateToExternalEmail(emailAddress = profileDetailOverview.text))
                }

                is ProfileDetailOverviewUiModel.Birthday -> {
                    // Birthday taps stay in the view model instead of navigating.
                    viewModel.onBirthdayClick(userEid = userEid)
                }

                is ProfileDetailOverviewUiModel.Location -> {
                    // The location text is turned into a URI string by CommonUtils and opened
                    // externally.
                    onNavigateTo(
                        NavigateToExternalUri(
                            uriString = CommonUtils.buildLocationUriString(profileDetailOverview.text)
                        )
                    )
                }

                is ProfileDetailOverviewUiModel.TelephoneNumber -> {
                    // The displayed text is passed as the number for an external dialer.
                    onNavigateTo(NavigateToExternalPhone(phoneNumberParam = profileDetailOverview.text))
                }

                else -> Unit
            }
        }

        // Refresh comes from the feed's pull-to-refresh, and retry from the empty view or the
        // snackbar.
        OnRefresh -> viewModel.onRefresh(userEid = userEid)
        OnRetry -> viewModel.onRetry(userEid = userEid)
    }
}

/**
 * Accepts the cropper's result only if it is RESULT_OK with a non-null intent and a non-null data
 * Uri. Any other result is dropped without notice.
 */
private fun handleCoverImageCropperResult(
    result: ActivityResult,
    coverImageViewModel: UploadCoverImageViewModel
) {
    // The data Uri is checked again below, because an intent may carry no Uri.
    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val newEid = result.data?.data
        if (newEid != null) {
            // The cropped Uri goes back as a string, tagged with a fixed cover type. The
            // checkCoverImageResolution and headerBackgroundEid effects continue from the upload
            // view model's state.
            coverImageViewModel.coverImageCropped(
                uri = newEid.toString(),
                coverType = "profile_header_background"
            )
        }
    }
}

/**
 * Same acceptance rules as the cover cropper, but the Uri goes to the profile view model as this
 * user's USER avatar.
 */
private fun handleAvatarCropperResult(
    result: ActivityResult,
    userEid: String,
    userProfileViewModel: UserProfileViewModel
) {
    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val newEid = result.data?.data

        // A cancelled crop or a crop with an empty result leaves the avatar unchanged.
        if (newEid != null) {
            userProfileViewModel.onAvatarCropDone(
                imageUri = newEid.toString(),
                parentEid = userEid,
                parentType = AvatarParentType.USER
            )
        }
    }
}

/**
 * Maps a compose option to navigation with this user as the fixed recipient.
 */
private fun handleOnComposeClick(
    composeOption: ComposeOption,
    userEid: String,
    isStreamChatEnabled: Boolean,
    onNavigateTo: (NavigateTo) -> Unit
) {
    // Private messages always go to a conversation whose only member list is this user, in stream
    // or non-stream form depending on the flag.
    if (composeOption is ComposeOption.ComposePrivateMessage) {
        onNavigateTo(
            NavigateToConversation(
                isStreamChat = isStreamChatEnabled,
                userEids = listOf(userEid)
            )
        )
    } else {
        // Other options are resolved by NavigationHelpers with the recipient locked. If it returns
        // null, nothing happens.
        NavigationHelpers.getComposeOptionNavigateTo(
            composeOption = composeOption,
            recipientEid = userEid,
            isRecipientNonChangeable = true
        )?.let { onNavigateTo(it) }
    }
}
