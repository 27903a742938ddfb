/*
 * Renders a group's profile screen: a collapsing header with cover image and avatar, a top bar,
 * one of four tab lists inside a pull-to-refresh container, and a snackbar overlay.
 * GroupProfileScreen sets up two Hilt view models (group profile and cover upload) and the
 * gallery, camera and cropper launchers, then passes state down through GroupProfileScreenContent
 * to GroupProfileContent and ProfileTabContent. User input travels back up as UiAction values to
 * handleUiAction, which turns each one into view-model calls or launcher starts. View-model
 * results come back as state fields, and keyed LaunchedEffect blocks turn them into cropper
 * launches, navigation, snackbars and error handling. The cover image and the avatar each go
 * through pick or capture, then crop, then upload, with cropper results routed through the two
 * handle...CropperResult functions.
 */
package com.vallelix.feature.profile.group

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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.feature.avatar.AvatarParentType
import com.vallelix.feature.coverimage.CoverImageParentType
import com.vallelix.feature.featured.FeaturedList
import com.vallelix.feature.feed.list.FeedList
import com.vallelix.feature.feed.list.FeedListType
import com.vallelix.feature.files.list.FilesList
import com.vallelix.feature.profile.OnCoverImageClick
import com.vallelix.feature.profile.OnDismissCoverImageOptions
import com.vallelix.feature.profile.OnViewCoverImageClick
import com.vallelix.feature.profile.composables.ProfileEmptyContent
import com.vallelix.feature.profile.composables.header.ProfileHeader
import com.vallelix.feature.profile.composables.header.ProfileHeaderProperties
import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.feature.profile.composables.topbar.ProfileTopBar
import com.vallelix.feature.profile.composables.topbar.ProfileTopBarProperties
import com.vallelix.feature.profile.user.OnAvatarClick
import com.vallelix.feature.profile.user.OnChangeAvatarClick
import com.vallelix.feature.profile.user.OnDismissAvatarOptions
import com.vallelix.feature.profile.user.OnDismissProfileOptions
import com.vallelix.feature.profile.user.OnProfileOptionsClick
import com.vallelix.feature.profile.user.OnViewAvatarClick
import com.vallelix.feature.userlist.UserList
import com.vallelix.feature.userlist.UserListType
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.activities.ImageCropperActivity
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToGroupProfileDetails
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalNavigationService
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.handlers.ErrorHandler
import com.vallelix.util.helper.CaptureImageIntentHolder
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.util.ui.compose.CollapsingTopBarScrollConnection
import com.vallelix.util.ui.compose.rememberCollapsingTopBarScrollConnectionState
import com.vallelix.util.uiactions.ChangeImageType
import com.vallelix.util.uiactions.OnChangeCoverImage
import com.vallelix.util.uiactions.OnRefresh
import com.vallelix.util.uiactions.OnRetry
import com.vallelix.util.uiactions.OnTurnOffNotifications
import com.vallelix.util.uiactions.OnTurnOnNotifications
import com.vallelix.util.uiactions.UiAction
import com.vallelix.viewmodel.coverimage.UploadCoverImageState
import com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import nl.vallelix.libema.R

/**
 * Entry composable for one group, identified by groupEid. Navigation reaches onNavigateTo by two
 * routes: UI callbacks call it directly, and navigation events from the view model arrive through
 * the navigateTo effect below.
 */
@Composable
fun GroupProfileScreen(groupEid: String, onNavigateTo: (NavigateTo) -> Unit) {
    // The host must be an AppCompatActivity, or this cast throws ClassCastException. The same
    // instance feeds the error handler, the cropper intents and the camera permission check.
    // handleUiAction takes it as a FragmentActivity, which AppCompatActivity extends.
    val activity = LocalActivity.current as AppCompatActivity
    val service = LocalNavigationService.current
    val statusBarConfig = LocalStatusBarStyle.current

    // Holds the group data, the avatar flow and the navigation, snackbar and error events that the
    // effects below react to.
    val viewModel = hiltViewModel<GroupProfileViewModel>()
    val uiState by viewModel.observeUiState()

    // A separate view model owns the cover image pipeline: selection, capture, crop, resolution
    // check and upload progress.
    val uploadCoverImageViewModel = hiltViewModel<UploadCoverImageViewModel>()
    val uploadImageUiState by uploadCoverImageViewModel.observeUiState()

    // A null Uri means the picker closed without a choice, so nothing is forwarded. A chosen URI
    // is passed as a string to start the cover pipeline.
    val coverImagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { fileUri ->
            fileUri?.let {
                uploadCoverImageViewModel.coverImageSelected(it.toString())
            }
        },
    )
    // Remembered so that the same holder, and the destinationFile read from it before launch,
    // survives recomposition while the camera activity is open.
    val coverImageCaptureIntentHolder = remember { CaptureImageIntentHolder() }
    // The result carries no image, and coverImageCaptured takes no file. The upload view model
    // therefore relies on the file it was given in coverImageCaptureStarted before launch. Any
    // result code other than RESULT_OK, including a cancel, is ignored.
    val coverImageCameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                uploadCoverImageViewModel.coverImageCaptured()
            }
        },
    )
    // Cropped cover results are unpacked in handleCoverImageCropperResult rather than inline.
    val coverImageCropperLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> handleCoverImageCropperResult(result, uploadCoverImageViewModel) },
    )

    // Same null handling as the cover picker, but the chosen URI goes to the profile view model
    // instead of the upload view model.
    val avatarPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { fileUri ->
            fileUri?.let { viewModel.onAvatarSelected(it.toString()) }
        },
    )
    val avatarCaptureIntentHolder = remember { CaptureImageIntentHolder() }
    val avatarCameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The captured file is read from the profile state field
                // lastCapturedAvatarEmptyFile, not from avatarCaptureIntentHolder.
                viewModel.onAvatarCaptured(uiState.lastCapturedAvatarEmptyFile)
            }
        },
    )
    // groupEid is passed along so the cropped avatar is attached to this group.
    val avatarCropperLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> handleAvatarCropperResult(result, groupEid, viewModel) },
    )

    // One snackbar state with three writers: OnRetry hides it, the showSnackbar effect shows and
    // then hides it, and the error-handler effect overwrites it with the handler's own state.
    val snackbarState = remember { mutableStateOf(SnackbarState()) }
    // Built once per composition with the activity and navigation service. It exposes its own
    // snackbarState, which is mirrored into the screen's state below.
    val errorHandler = remember { ErrorHandler(activity, service) }

    // Keyed on Unit, so it runs once when the screen enters composition. A later change of
    // groupEid does not run init again.
    LaunchedEffect(Unit) {
        statusBarConfig.value = StatusBarStyle.DARK
        viewModel.init(groupEid)
    }

    // A single dispatcher for every UiAction. Before OnRetry is forwarded, a visible snackbar is
    // hidden through copy, which keeps its message and flips only isVisible.
    val onAction: (UiAction) -> Unit = { action ->
        if (action is OnRetry) snackbarState.value = snackbarState.value.copy(isVisible = false)
        handleUiAction(
            uiAction = action,
            groupEid = groupEid,
            viewModel = viewModel,
            coverImageViewModel = uploadCoverImageViewModel,
            activity = activity,
            coverImagePickerLauncher = coverImagePickerLauncher,
            coverImageCaptureIntentHolder = coverImageCaptureIntentHolder,
            coverImageCameraLauncher = coverImageCameraLauncher,
            avatarPickerLauncher = avatarPickerLauncher,
            avatarCaptureIntentHolder = avatarCaptureIntentHolder,
            avatarCameraLauncher = avatarCameraLauncher,
        )
    }

    GroupProfileScreenContent(
        uiState = uiState,
        uploadImageUiState = uploadImageUiState,
        snackbarState = snackbarState.value,
        onAction = onAction,
        onNavigate = onNavigateTo,
    )

    // Each new cropImage event restarts this effect. A non-null event with a non-null uri opens
    // the cropper with the cover-image intent, and the result returns through
    // coverImageCropperLauncher. A null event or a null uri does nothing.
    LaunchedEffect(uploadImageUiState.cropImage) {
        uploadImageUiState.cropImage.get(uploadImageUiState)?.let { launchImageCropper ->
            launchImageCropper.uri?.let { imageUri ->
                coverImageCropperLauncher.launch(
                    ImageCropperActivity.getStartIntentForProfileCoverImage(activity, imageUri),
                )
            }
        }
    }

    // The resolution check is requested by the upload view model as state, and this effect hands
    // the event value back to it to run.
    LaunchedEffect(uploadImageUiState.checkCoverImageResolution) {
        uploadImageUiState.checkCoverImageResolution.get(uploadImageUiState)?.let { launchResolutionCheck ->
            uploadCoverImageViewModel.checkCoverImageResolution(launchResolutionCheck)
        }
    }

    // Bridges the two view models. Once the upload yields a headerBackgroundEid, the profile view
    // model attaches it to the group as its cover.
    LaunchedEffect(uploadImageUiState.headerBackgroundEid) {
        uploadImageUiState.headerBackgroundEid.get(uploadImageUiState)?.let { headerBackgroundEid ->
            viewModel.updateCoverImage(groupEid, headerBackgroundEid, CoverImageParentType.GROUP)
        }
    }

    // An avatar crop event carries the image to crop, and the cropper reports back through
    // avatarCropperLauncher.
    LaunchedEffect(uiState.cropAvatar) {
        uiState.cropAvatar.get(uiState)?.let { avatar ->
            avatarCropperLauncher.launch(ImageCropperActivity.getStartIntentForProfileImage(activity, avatar))
        }
    }

    // Navigation requested by the view model is forwarded to the same callback the UI uses.
    LaunchedEffect(uiState.navigateTo) {
        uiState.navigateTo.get(uiState)?.let { navigateTo ->
            onNavigateTo(navigateTo)
        }
    }

    // Shows the message for 3000 ms, then hides it while keeping the text. If a new event arrives
    // during the delay, the key change cancels this coroutine, so the earlier hide never runs and
    // the new message gets its own full 3000 ms.
    LaunchedEffect(uiState.showSnackbar) {
        uiState.showSnackbar.get(uiState)?.let { snackbarMessage ->
            snackbarState.value = SnackbarState(isVisible = true, snackbarMessage)
            delay(3000L)
            snackbarState.value = SnackbarState(isVisible = false, snackbarMessage)
        }
    }

    // Keyed on the handler's current snackbar value, so every change is copied over and replaces
    // whatever the screen was showing.
    LaunchedEffect(errorHandler.snackbarState.value) {
        snackbarState.value = errorHandler.snackbarState.value
    }

    // Errors from the profile state go to the shared handler. Any snackbar it produces reaches the
    // screen through the effect above.
    LaunchedEffect(uiState.error) {
        uiState.error.get(uiState)?.let { error ->
            errorHandler.handleError(error)
        }
    }
}

/**
 * Picks between the empty or loading view and the full profile, and overlays the snackbar. The
 * displayed cover and avatar URLs are resolved here.
 */
@Composable
private fun GroupProfileScreenContent(
    uiState: GroupProfileState,
    uploadImageUiState: UploadCoverImageState,
    snackbarState: SnackbarState,
    onAction: (UiAction) -> Unit,
    onNavigate: (NavigateTo) -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current

    val groupModel = uiState.group

    // A locally chosen or uploaded cover takes priority over the server URL. For example, while
    // newCoverImage has a uri, that uri is shown even though coverImageUrl still holds the old
    // image. Keyed on both inputs, so a change to either recomputes it.
    val coverImageUri = remember(groupModel?.coverImageUrl, uploadImageUiState.newCoverImage?.uri) {
        mutableStateOf(uploadImageUiState.newCoverImage?.uri ?: groupModel?.coverImageUrl)
    }

    // The avatar works the same way: newAvatarUri, when set, wins over the group's
    // avatarProfileUrl.
    val avatarUri = remember(groupModel?.avatarProfileUrl, uiState.newAvatarUri) {
        mutableStateOf(uiState.newAvatarUri ?: groupModel?.avatarProfileUrl)
    }

    // Only the start and end insets are applied to the Box. The top and bottom values are handed
    // separately to ProfileEmptyContent and to the snackbar offset, and GroupProfileContent
    // receives no top padding from the Scaffold.
    Scaffold(containerColor = VallelixTheme.colorScheme.bgTertiaryAlt) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(layoutDirection),
                    end = paddingValues.calculateEndPadding(layoutDirection),
                ),
        ) {
            when {
                // Without a group model there is nothing to lay out, so the empty content shows a
                // loader or a retry. Retry goes through onAction, which also hides the snackbar.
                groupModel == null -> {
                    ProfileEmptyContent(
                        isLoading = uiState.isLoading,
                        paddingValues = paddingValues,
                        layoutDirection = layoutDirection,
                        onNavigateTo = onNavigate,
                        onRetry = { onAction(OnRetry) },
                    )
                }

                else -> {
                    GroupProfileContent(
                        uiState = uiState,
                        model = groupModel,
                        avatarUrl = avatarUri.value,
                        uploadImageUiState = uploadImageUiState,
                        coverImageUrl = coverImageUri.value,
                        composeOptions = uiState.composeOptions,
                        onNavigate = onNavigate,
                        onAction = onAction,
                    )
                }
            }

            // Declared last in the Box so it draws above the content. The negative y offset lifts
            // it by spacingLg plus the Scaffold's bottom padding.
            Snackbar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -(VallelixTheme.spacing.spacingLg + paddingValues.calculateBottomPadding())),
                state = snackbarState,
            )
        }
    }
}

/**
 * Coordinates the collapsing header. The header's measured height is clamped to the screen height
 * to give the expanded height. The collapsed height is the measured top bar height plus the tab
 * row height. Example: a header of 900 px on a 2000 px screen expands to 900. With a 150 px top
 * bar and a 48 dp tab row at density 3 (144 px), it collapses to 294 px.
 */
@Suppress("LongMethod")
@Composable
private fun GroupProfileContent(
    uiState: GroupProfileState,
    model: GroupProfileUiModel,
    avatarUrl: String?,
    uploadImageUiState: UploadCoverImageState,
    coverImageUrl: String?,
    composeOptions: List<ComposeOption>,
    onNavigate: (NavigateTo) -> Unit,
    onAction: (UiAction) -> Unit,
) {
    val density = LocalDensity.current
    // The window container height in pixels, used only as the upper bound for the expanded header.
    val screenHeight = LocalWindowInfo.current.containerSize.height

    val coroutineScope = rememberCoroutineScope()

    // Starts at 300 px until the header's first onSizeChanged. rememberSaveable keeps the last
    // measured value across activity recreation.
    val heightProvider = rememberSaveable { mutableFloatStateOf(300f) }
    // Example: a header measuring 2400 px on a 2000 px container gives 2000.
    val headerFullyExpanded = remember(heightProvider.value, screenHeight) {
        mutableFloatStateOf(minOf(heightProvider.value, screenHeight.toFloat()))
    }
    // Stays 0 until the top bar reports its size, so the first frame collapses to the tab row
    // height alone.
    val topBarHeightProvider = rememberSaveable { mutableFloatStateOf(0f) }
    val tabRowHeight = UiSize.tabRowHeight

    // Both parts are in pixels; the tab row's Dp is converted with the current density.
    val collapsedTopBarHeight = topBarHeightProvider.value + with(density) { tabRowHeight.toPx() }
    val collapsingTopBarState = rememberCollapsingTopBarScrollConnectionState(
        expandedHeightPx = headerFullyExpanded.value,
        collapsedHeightPx = collapsedTopBarHeight,
        false,
    )
    // The scroll state of the header's own verticalScroll. The connection below receives it so
    // that it can drive the header's internal scrolling.
    val scrollableContainerScrollState = rememberScrollState()

    // Rebuilt only when the state object changes. It is installed on the Box's nestedScroll, so
    // scrolling in the tab list passes through it first.
    val collapsingTopBarConnection = remember(collapsingTopBarState) {
        CollapsingTopBarScrollConnection(
            state = collapsingTopBarState,
            headerScrollState = scrollableContainerScrollState,
            coroutineScope = coroutineScope,
        )
    }

    // An index into GroupProfileTabs.entries. ProfileTabContent matches it against each entry's
    // ordinal, and rememberSaveable keeps the tab across recreation.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }

    val pullToRefreshState = rememberPullToRefreshState()
    // Incremented on each pull and passed as refreshKey to whichever tab list is shown. The
    // view-model refresh runs separately through OnRefresh.
    val refreshCounter = remember { mutableIntStateOf(0) }
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = {
            refreshCounter.intValue++
            onAction(OnRefresh)
        },
        state = pullToRefreshState,
        indicator = {
            PullToRefreshIndicator(
                state = pullToRefreshState,
                isRefreshing = uiState.isRefreshing,
            )
        },
    ) {
        // Children are drawn in order, so the header sits over the list and the top bar over the
        // header.
        Box(modifier = Modifier.fillMaxSize().nestedScroll(collapsingTopBarConnection)) {
            // scrollableListYOffsetPx becomes the list's top padding, which keeps its first items
            // below the header as it collapses.
            ProfileTabContent(
                tabIndex = selectedTabIndex.intValue,
                model = model,
                scrollOffsetPx = collapsingTopBarState.scrollableListYOffsetPx,
                refreshKey = refreshCounter.intValue,
                onNavigate = onNavigate,
            )

            // The tab titles come from GroupProfileTabs.entries in enum order, which matches the
            // ordinal-based switch in ProfileTabContent.
            ProfileHeader(
                properties = ProfileHeaderProperties.Group(
                    membershipType = model.membershipType,
                    requestMembership = model.requestMembership,
                    isNotificationsEnabled = model.isNotificationsEnabled,
                    selectedTabIndex = selectedTabIndex.intValue,
                    tabs = GroupProfileTabs.entries.map { stringResource(getGroupProfileTabItemStringId(it)) },
                    avatarProfileUrl = avatarUrl,
                    coverImageUrl = coverImageUrl,
                    name = model.name,
                    groupTypeDisplay = model.groupTypeDisplay,
                    groupTypeDescription = model.groupTypeDescription.takeIf { model.membershipType.isMember },
                    description = model.description,
                    profileDetailOverview = model.profileDetailOverview,
                    composeOptions = composeOptions,
                ),
                loading = uiState.isLoading,
                showCoverOptions = uiState.isShowCoverImageOptions,
                coverLoading = uploadImageUiState.isUploadHeaderImageInProgress,
                avatarLoading = uiState.isUploadAvatarInProgress,
                showAvatarOptions = uiState.isShowAvatarOptions,
                onCoverClick = { onAction(OnCoverImageClick(coverImageUrl = it)) },
                onCoverReset = { onAction(OnDismissCoverImageOptions) },
                onCoverView = { onAction(OnViewCoverImageClick(coverImageUrl = it)) },
                onCoverChange = { onAction(OnChangeCoverImage(type = it)) },
                onAvatarClick = { onAction(OnAvatarClick) },
                onAvatarReset = { onAction(OnDismissAvatarOptions) },
                onAvatarView = { onAction(OnViewAvatarClick(avatarUrl = it)) },
                onAvatarChange = { onAction(OnChangeAvatarClick(type = it)) },
                onComposeOptionClick = { composeOption ->
                    NavigationHelpers.getComposeOptionNavigateTo(
                        composeOption = composeOption,
                        recipientEid = model.eid,
                        isRecipientNonChangeable = true,
                    )?.let {
                        // A null result from getComposeOptionNavigateTo means no target, and the
                        // click does nothing. isRecipientNonChangeable fixes this group as the
                        // recipient.
                        onNavigate(it)
                    }
                },
                onDescriptionClick = { onNavigate(NavigateToGroupProfileDetails(groupEid = model.eid)) },
                onTabChange = { selectedTabIndex.intValue = it },
                onRequestMembershipClick = { requestGroupMembership ->
                    onAction(OnGroupMembershipButtonClick(requestGroupMembership))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .offset {
                        // The offset moves the whole scroll container by the header offset,
                        // rounded to whole pixels. User scrolling inside it is enabled only when
                        // the collapsing state allows. The trailing onSizeChanged feeds the
                        // measured height back into heightProvider, which recomputes the expanded
                        // height.
                        IntOffset(
                            x = 0,
                            y = collapsingTopBarState.headerYOffsetPx.roundToInt(),
                        )
                    }
                    .verticalScroll(
                        scrollableContainerScrollState,
                        enabled = collapsingTopBarState.isHeaderUserScrollEnabled,
                    )
                    .onSizeChanged { heightProvider.floatValue = it.height.toFloat() },
            )

            // The alpha follows topBarVisibilityProgress, so the bar fades in as the header
            // collapses. Its onSizeChanged supplies topBarHeightProvider for the collapsed height.
            ProfileTopBar(
                properties = ProfileTopBarProperties.Group(
                    profileName = model.name,
                    membershipType = model.groupTypeDisplay,
                    avatarUrl = model.avatarThumbnailUrl,
                    coverImageUrl = coverImageUrl,
                    composeOptions = composeOptions,
                    isReadOnly = false,
                    isMember = model.membershipType.isMember,
                ),
                alpha = collapsingTopBarState.topBarVisibilityProgress,
                options = uiState.showProfileOptions,
                onBackClick = { onNavigate(CloseScreen) },
                onComposeOptionSelected = { composeOption ->
                    NavigationHelpers.getComposeOptionNavigateTo(
                        composeOption = composeOption,
                        recipientEid = model.eid,
                        isRecipientNonChangeable = true,
                    )?.let {
                        onNavigate(it)
                    }
                },
                onMoreOptionsClick = { onAction(OnProfileOptionsClick) },
                onDismissOptions = { onAction(OnDismissProfileOptions) },
                onProfileOptionSelected = { profileOptionType ->
                    when (profileOptionType) {
                        // Three option types map to actions; any other option type is ignored
                        // here.
                        ProfileOptionType.LEAVE -> onAction(OnLeaveGroupClick)
                        ProfileOptionType.TURN_OFF_NOTIFICATIONS -> onAction(OnTurnOffNotifications)
                        ProfileOptionType.TURN_ON_NOTIFICATIONS -> onAction(OnTurnOnNotifications)
                        else -> Unit
                    }
                },
                modifier = Modifier.onSizeChanged { topBarHeightProvider.floatValue = it.height.toFloat() },
            )
        }
    }
}

/**
 * Shows the list for the selected tab with padding that tracks the header offset. The list states
 * are remembered above the switch, so each one survives tab changes while this composable stays in
 * composition.
 */
@Composable
private fun ProfileTabContent(
    tabIndex: Int,
    model: GroupProfileUiModel,
    scrollOffsetPx: Float,
    refreshKey: Int,
    onNavigate: (NavigateTo) -> Unit,
) {
    val density = LocalDensity.current
    // Reads false until the config flow emits. The current value is passed on when navigating to a
    // member's profile.
    val profileRedesignEnabled = LocalAppConfig.current.isProfileRedesignEnabled().collectAsState(false)
    // Static padding for the bottom safe area
    val bottomPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding()
    // conditionally handle the padding of Feed list
    val isFeedTab = tabIndex == GroupProfileTabs.FEED.ordinal
    // The feed tab gets an extra spacingMd on top. Example: a 600 px offset at density 3 becomes
    // 200 dp, plus spacingMd on the feed tab only.
    val dynamicTopPadding = if (isFeedTab) {
        VallelixTheme.spacing.spacingMd + with(density) { scrollOffsetPx.toDp() }
    } else {
        with(density) { scrollOffsetPx.toDp() }
    }
    val padding = PaddingValues(top = dynamicTopPadding, bottom = bottomPadding)
    // listState belongs to the members list and filesListState to the files list. The feed and
    // featured lists receive no state from here.
    val listState = rememberLazyListState()
    val filesListState = rememberLazyListState()
    // There is no else branch, so an index matching no entry renders nothing.
    when (tabIndex) {
        GroupProfileTabs.FEED.ordinal -> {
            FeedList(
                modifier = Modifier.fillMaxSize(),
                feedListType = FeedListType.Group(groupEid = model.eid),
                feedFilter = FeedFilter.ALL_POSTS,
                feedSorting = FeedSorting.ACTIVITY,
                values = padding,
                refreshKey = refreshKey,
                onComposeOption = { composeOption ->
                    NavigationHelpers.getComposeOptionNavigateTo(
                        composeOption = composeOption,
                        recipientEid = model.eid,
                        isRecipientNonChangeable = true,
                    )?.let {
                        onNavigate(it)
                    }
                },
                onNavigateTo = { navigateTo -> if (navigateTo !is CloseScreen) onNavigate(navigateTo) },
            )
        }

        GroupProfileTabs.FEATURED.ordinal -> {
            // The featured list is scoped by groupEid and gets the same padding, but no
            // refreshKey.
            FeaturedList(modifier = Modifier.fillMaxSize(), groupEid = model.eid, values = padding, onNavigateTo = { onNavigate(it as NavigateTo) })
        }

        GroupProfileTabs.MEMBERS.ordinal -> {
            // A member click opens that user's profile with the redesign flag as collected at
            // click time.
            UserList(
                modifier = Modifier.fillMaxSize(),
                type = UserListType.GroupMembers(groupEid = model.eid),
                state = listState,
                values = padding,
                refreshKey = refreshKey,
                onItemClick = { user -> onNavigate(NavigateToUser(userEid = user.eid, isProfileRedesignEnabled = profileRedesignEnabled.value)) },
            )
        }

        GroupProfileTabs.FILES.ordinal -> {
            // The files tab starts at the group's root folder and reloads through refreshKey like
            // the other lists.
            FilesList(
                modifier = Modifier.fillMaxSize(),
                parentFolderEid = model.filesRootFolderEid,
                state = filesListState,
                values = padding,
                refreshKey = refreshKey,
                onNavigateTo = onNavigate,
            )
        }
    }
}

/**
 * The when is an expression over the enum and must be exhaustive, so adding a GroupProfileTabs
 * entry fails to compile until it gets a title here.
 */
private fun getGroupProfileTabItemStringId(tabs: GroupProfileTabs): Int =
    when (tabs) {
        GroupProfileTabs.FEED -> R.string.FEED
        GroupProfileTabs.FEATURED -> R.string.FEATURED_SCREEN_TITLE
        GroupProfileTabs.MEMBERS -> R.string.PROFILE_MEMBERS_SECTION
        GroupProfileTabs.FILES -> R.string.FILES
    }

/**
 * A plain function that dispatches one UiAction. Branches are checked from top to bottom and the
 * first match wins. Singleton actions are compared with ==, while actions that carry data are
 * matched with is. An action matching no branch does nothing.
 */
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexity")
private fun handleUiAction(
    uiAction: UiAction,
    groupEid: String,
    viewModel: GroupProfileViewModel,
    coverImageViewModel: UploadCoverImageViewModel,
    activity: FragmentActivity,
    coverImagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    coverImageCaptureIntentHolder: CaptureImageIntentHolder,
    coverImageCameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    avatarPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    avatarCaptureIntentHolder: CaptureImageIntentHolder,
    avatarCameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    when {
        uiAction == OnRetry -> viewModel.onRetry(groupEid)
        uiAction == OnRefresh -> viewModel.onRefresh(groupEid)
        uiAction == OnProfileOptionsClick -> viewModel.onProfileOptionsClick(groupEid = groupEid)
        uiAction == OnDismissProfileOptions -> viewModel.onDismissProfileOptions()
        uiAction == OnLeaveGroupClick -> viewModel.onLeaveGroupClick(groupEid = groupEid)
        uiAction == OnTurnOnNotifications -> viewModel.turnOnNotifications(groupEid = groupEid)
        uiAction == OnTurnOffNotifications -> viewModel.turnOffNotifications(groupEid = groupEid)
        // Requesting membership and joining both call onJoinGroupClick. Tapping while a request is
        // pending calls the leave path with isPendingMembership set.
        uiAction is OnGroupMembershipButtonClick -> {
            when (uiAction.requestGroupMembership.requestMembershipType) {
                RequestGroupMembershipUiModel.RequestMembershipType.REQUEST_MEMBERSHIP,
                RequestGroupMembershipUiModel.RequestMembershipType.JOIN_GROUP,
                -> viewModel.onJoinGroupClick(groupEid)
                RequestGroupMembershipUiModel.RequestMembershipType.PENDING_MEMBERSHIP -> {
                    viewModel.onLeaveGroupClick(groupEid = groupEid, isPendingMembership = true)
                }
            }
        }
        // Handle cover image related.
        uiAction is OnCoverImageClick -> viewModel.onCoverImageClick(
            parentEid = groupEid,
            coverImageUrl = uiAction.coverImageUrl,
            parentType = CoverImageParentType.GROUP,
        )
        uiAction == OnDismissCoverImageOptions -> viewModel.onDismissCoverImageOptions()
        uiAction is OnViewCoverImageClick -> viewModel.onViewCoverImageClick(coverImageUrl = uiAction.coverImageUrl)
        // The options sheet is dismissed before the chosen source starts.
        uiAction is OnChangeCoverImage -> {
            viewModel.onDismissCoverImageOptions()
            when (uiAction.type) {
                ChangeImageType.Gallery -> coverImagePickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
                ChangeImageType.Camera -> {
                    // When ensureCameraPermission returns false, nothing is launched in this call.
                    if (PermissionUtil.ensureCameraPermission(activity)) {
                        val cameraIntent = coverImageCaptureIntentHolder.createCaptureIntent(activity)
                        // destinationFile is read after createCaptureIntent and registered with
                        // the upload view model before the camera starts, since the capture result
                        // later carries no file.
                        coverImageViewModel.coverImageCaptureStarted(coverImageCaptureIntentHolder.destinationFile)
                        coverImageCameraLauncher.launch(cameraIntent)
                    }
                }
                // A reset touches both view models: the upload view model confirms the deletion,
                // and the profile view model resets the group's cover.
                ChangeImageType.Reset -> {
                    coverImageViewModel.deleteCoverImageConfirmed()
                    viewModel.resetCoverImage(groupEid, CoverImageParentType.GROUP)
                }
            }
        }
        // Handle avatar image related.
        uiAction == OnAvatarClick -> viewModel.onAvatarClick(parentEid = groupEid, parentType = AvatarParentType.GROUP)
        uiAction is OnDismissAvatarOptions -> viewModel.onDismissAvatarOptions()
        uiAction is OnViewAvatarClick -> viewModel.onViewAvatarClick(
            avatarUrl = uiAction.avatarUrl,
            parentEid = groupEid,
            parentType = AvatarParentType.GROUP,
        )
        uiAction is OnChangeAvatarClick -> {
            viewModel.onDismissAvatarOptions()
            when (uiAction.type) {
                ChangeImageType.Gallery -> avatarPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                ChangeImageType.Camera -> {
                    if (PermissionUtil.ensureCameraPermission(activity)) {
                        val cameraIntent = avatarCaptureIntentHolder.createCaptureIntent(activity)
                        viewModel.onAvatarCaptureStarted(avatarCaptureIntentHolder.destinationFile)
                        avatarCameraLauncher.launch(cameraIntent)
                    }
                }
                // An avatar reset goes only through the profile view model, since no upload view
                // model is involved for avatars.
                ChangeImageType.Reset -> viewModel.resetAvatar(groupEid, AvatarParentType.GROUP)
            }
        }
    }
}

/**
 * Only RESULT_OK with a data URI moves forward. The cropped URI is sent with the fixed type string
 * "profile_header_background". A cancel or missing data leaves the pipeline where it was.
 */
private fun handleCoverImageCropperResult(result: ActivityResult, coverImageViewModel: UploadCoverImageViewModel) {
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.data?.let { imageUri ->
            coverImageViewModel.coverImageCropped(imageUri.toString(), "profile_header_background")
        }
    }
}

/**
 * Same guard as the cover handler. The cropped avatar is reported with this group as parent, with
 * AvatarParentType.GROUP.
 */
private fun handleAvatarCropperResult(
    result: ActivityResult,
    groupEid: String,
    groupProfileViewModel: GroupProfileViewModel,
) {
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.data?.let { imageUri ->
            groupProfileViewModel.onAvatarCropDone(
                imageUri = imageUri.toString(),
                parentEid = groupEid,
                parentType = AvatarParentType.GROUP,
            )
        }
    }
}

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
    }
}
