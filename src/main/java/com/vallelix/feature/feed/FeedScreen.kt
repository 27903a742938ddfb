/*
 * Builds the feed screen from several view models and lays out a collapsing header over the feed
 * list. FeedScreen gets the feed, do-not-disturb, platform announcement, journey banner and
 * auto-translation banner view models and reads their current UI state. It then hands that state
 * and a set of navigation and action callbacks to FeedScreenContent. rememberCombinedBannerUiState
 * reduces the four banner states to at most one banner. The header's measured height feeds a
 * collapsing scroll state, which shifts both the header and the list as the user scrolls. Feature
 * announcements open through an activity-result launcher, and a successful result leads to a
 * follow-up dialog.
 */
package com.vallelix.feature.feed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Trace
import android.text.format.DateFormat
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.StatusBarHandler
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsActivity
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesActivity
import com.vallelix.feature.feed.banner.FeedBanner
import com.vallelix.feature.feed.list.FeedList
import com.vallelix.feature.journeys.JourneyBannerViewModel
import com.vallelix.feature.settings.dnd.DndViewModel
import com.vallelix.feature.translation.banner.AutoTranslationBannerViewModel
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToBrowser
import com.vallelix.ui.navigation.NavigateToGlobalSearch
import com.vallelix.ui.navigation.NavigateToJourneyCenter
import com.vallelix.ui.navigation.NavigateToPreferencesSettings
import com.vallelix.ui.navigation.NavigateToScheduledPosts
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.usecase.ComposeOption
import com.vallelix.usecase.FeatureAnnouncementAvailability
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.FeatureToggle
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.helpers.NavigationHelpers
import com.vallelix.util.ui.compose.CollapsingTopBarScrollConnection
import com.vallelix.util.ui.compose.rememberCollapsingTopBarScrollConnectionState
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel
import kotlin.math.roundToInt
import nl.vallelix.libema.R

/**
 * Stateless layout: every action goes out through the callback parameters and all data comes in
 * through state and bannerState, so it can be driven from a preview or test with the empty
 * defaults.
 */
@Composable
private fun FeedScreenContent(
    modifier: Modifier,
    state: FeedScreenState,
    bannerState: BannerUiState?,
    onUserClick: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onScheduledPostsClick: () -> Unit = {},
    onFeatureAnnouncementToggle: (FeatureToggle<FeatureAnnouncementAvailability>) -> Unit = {},
    onComposeOptionClick: (ComposeOption) -> Unit = {},
    onFeedFilterSelected: (FeedFilter) -> Unit = {},
    onFeedSortingSelected: (FeedSorting) -> Unit = {},
    onNavigateTo: (NavigateTo) -> Unit = {},
    onPlatformAnnouncementDismiss: () -> Unit = {},
    onDndDisable: () -> Unit = {},
    onJourneyBannerClick: () -> Unit = {},
    onAutoTranslationDismiss: () -> Unit = {},
    onPreferencesClick: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
) {
    // Holds 0 until the header Column's first onSizeChanged reports a height, and rememberSaveable
    // keeps the last measured value across configuration changes.
    var headerHeight by rememberSaveable { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()
    val collapsingTopBarScrollConnectionState = rememberCollapsingTopBarScrollConnectionState(
        headerHeight
    )
    // Keyed on the collapsing state, so the scroll connection is rebuilt only when that state
    // object changes; the composition scope is passed so the connection can launch coroutines that
    // live as long as this screen.
    val collapsingTopBarScrollConnection = remember(collapsingTopBarScrollConnectionState) {
        CollapsingTopBarScrollConnection(
            collapsingTopBarScrollConnectionState,
            coroutineScope = scope
        )
    }
    // beginSection and endSection must pair on the same thread. Composable calls cannot sit in a
    // try block, so the section is closed after the content.
    Trace.beginSection("FeedScreenTrace")
    run {
        // nestedScroll on the parent Box lets the connection see scroll deltas coming from
        // FeedList inside it and turn them into header and list offsets; testTagsAsResourceId
        // exposes test tags as resource ids to UI automation tools.
        Box(
            modifier = modifier
                .background(VallelixTheme.colorScheme.bgTertiaryAlt)
                .nestedScroll(collapsingTopBarScrollConnection)
                .semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.TopStart
        ) {
            // The measured height covers both the top bar and the banner, so a banner appearing or
            // disappearing changes headerHeight and therefore how far the header can collapse.
            Column(
                modifier = Modifier
                    .offset {
                        // The lambda form of offset reads the value during placement, so scrolling
                        // moves the header without recomposing; roundToInt turns fractional pixels
                        // into whole ones, for example -37.6 becomes -38.
                        IntOffset(
                            0,
                            collapsingTopBarScrollConnectionState.headerYOffsetPx.roundToInt()
                        )
                    }
                    .onSizeChanged { size ->
                        headerHeight = size.height.toFloat()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FeedTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    feedFilter = state.feedFilter,
                    feedSorting = state.feedSorting,
                    onUserClick = onUserClick,
                    onSearchClick = onSearchClick,
                    onScheduledPostsClick = onScheduledPostsClick,
                    onFeatureAnnouncementToggle = onFeatureAnnouncementToggle,
                    onComposeOptionClick = onComposeOptionClick,
                    onFeedFilterSelected = onFeedFilterSelected,
                    onFeedSortingSelected = onFeedSortingSelected
                )
                // bannerState may be null, meaning no banner; remember keyed on onNavigateTo keeps
                // the same URL lambda instance while onNavigateTo stays the same.
                FeedBanner(
                    Modifier.fillMaxWidth(),
                    bannerState,
                    onPlatformAnnouncementUrlClick = remember(onNavigateTo) {
                        { url -> onNavigateTo(NavigateToBrowser(url)) }
                    },
                    onPlatformAnnouncementDismissClick = onPlatformAnnouncementDismiss,
                    onDndClick = onDndDisable,
                    onJourneyClick = onJourneyBannerClick,
                    onAutomaticTranslationGotItClick = onAutoTranslationDismiss,
                    onAutomaticTranslationSettingsClick = onPreferencesClick
                )
            }
            // The list fills the whole Box and sits under the header, because both are children of
            // the same TopStart box; its own offset pushes it below the header, and without that
            // offset the header would cover the top items.
            FeedList(
                modifier = Modifier
                    .fillMaxSize()
                    .offset {
                        IntOffset(
                            0,
                            collapsingTopBarScrollConnectionState.scrollableListYOffsetPx.roundToInt()
                        )
                    },
                feedFilter = state.feedFilter,
                feedSorting = state.feedSorting,
                onComposeOption = onComposeOptionClick,
                onNavigateTo = onNavigateTo,
                onError = onError,
            )
        }
    }
    // Closes the section opened before run, after all content has been emitted.
    Trace.endSection()
}

/**
 * Public entry point that wires view models, analytics and navigation into FeedScreenContent.
 */
@Composable
fun FeedScreen(
    modifier: Modifier,
    onNavigateTo: (NavigateTo) -> Unit,
    onError: (Throwable) -> Unit = {}
) {
    // The cast throws if the hosting activity is missing or is not an AppCompatActivity; the
    // activity is later used as the DND view model owner, for the 24-hour clock check and as the
    // context for the announcement screens.
    val activity = LocalActivity.current as AppCompatActivity
    val analyticsWrapper = LocalAnalyticsWrapper.current
    // Until the config flow emits, this reads false, so a profile tap made before then navigates
    // with the redesign flag off.
    val isProfileRedesignEnabled by LocalAppConfig.current.isProfileRedesignEnabled()
        .collectAsState(initial = false)

    val feedScreenViewModel = hiltViewModel<FeedScreenViewModel>()

    // Scoped to the activity rather than this screen, so this DND state is shared with anything
    // else in the activity that asks for the same view model there.
    val dndViewModel = hiltViewModel<DndViewModel>(activity)
    val platformAnnouncementViewModel = hiltViewModel<PlatformAnnouncementViewModel>()
    val journeyBannerViewModel = hiltViewModel<JourneyBannerViewModel>()
    val automaticTranslationBannerViewModel = hiltViewModel<AutoTranslationBannerViewModel>()
    val feedScreenState = feedScreenViewModel.observeUiState().value
    val bannerState =
        rememberCombinedBannerUiState(
            autoTranslationBannerViewModel = automaticTranslationBannerViewModel,
            platformAnnouncementViewModel = platformAnnouncementViewModel,
            journeyBannerViewModel = journeyBannerViewModel,
            dndViewModel = dndViewModel,
        )
    // Only RESULT_OK triggers the follow-up; a cancelled or other result code leaves the
    // announcement state as it was.
    val featureAnnouncementLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Clears the stored announcement before the dialog is shown.
            feedScreenViewModel.nullifyMostRecentAnnouncement()
            showFeatureAnnouncementAlertDialog(activity)
        }
    }
    StatusBarHandler()
    // Compose options with no navigation target are ignored; disabling DND passes false together
    // with whether the device uses a 24-hour clock; search and journey banner taps log an
    // analytics event before navigating.
    FeedScreenContent(
        modifier = modifier,
        state = feedScreenState,
        bannerState = bannerState,
        onUserClick = { userEid ->
            onNavigateTo(NavigateToUser(userEid = userEid, isProfileRedesignEnabled = isProfileRedesignEnabled))
        },
        onSearchClick = {
            analyticsWrapper.logEvent(Event.SimpleEvent("Open search", null), false)
            onNavigateTo(NavigateToGlobalSearch)
        },
        onScheduledPostsClick = {
            onNavigateTo(NavigateToScheduledPosts)
        },
        onFeatureAnnouncementToggle = { featureToggle ->
            showFeatureAnnouncements(activity, featureToggle, featureAnnouncementLauncher)
        },
        onComposeOptionClick = { composeOption ->
            val navigateTo = NavigationHelpers.getComposeOptionNavigateTo(
                composeOption = composeOption,
            )
            navigateTo?.let { nt ->
                onNavigateTo(nt)
            }
        },
        onFeedFilterSelected = feedScreenViewModel::selectFeedFilter,
        onFeedSortingSelected = feedScreenViewModel::selectFeedSorting,
        onNavigateTo = onNavigateTo,
        onPlatformAnnouncementDismiss = platformAnnouncementViewModel::dismissAnnouncement,
        onDndDisable = { dndViewModel.setDndStatus(false, DateFormat.is24HourFormat(activity)) },
        onJourneyBannerClick = {
            analyticsWrapper.logEvent(Event.SimpleEvent("[EJ] Click on journey banner"))
            onNavigateTo(NavigateToJourneyCenter)
        },
        onAutoTranslationDismiss = automaticTranslationBannerViewModel::dismiss,
        onPreferencesClick = { onNavigateTo(NavigateToPreferencesSettings) },
        onError = onError,
    )
}

/**
 * Merges the four banner states into the one banner to display, or null when none applies.
 */
@Composable
private fun rememberCombinedBannerUiState(
    autoTranslationBannerViewModel: AutoTranslationBannerViewModel,
    platformAnnouncementViewModel: PlatformAnnouncementViewModel,
    journeyBannerViewModel: JourneyBannerViewModel,
    dndViewModel: DndViewModel
): BannerUiState? {
    val autoTranslationBannerUiState = autoTranslationBannerViewModel.observeUiState().value
    val platformAnnouncementUiState = platformAnnouncementViewModel.observeUiState().value
    val journeyBannerUiState = journeyBannerViewModel.observeUiState().value
    val dndUiState = dndViewModel.observeUiState().value

    // Starts loading the translation and journey banners and subscribes to platform announcements;
    // the DND state is only read here.
    ExecuteOnFirstLoad {
        autoTranslationBannerViewModel.load()
        platformAnnouncementViewModel.subscribe()
        journeyBannerViewModel.load()
    }
    // Recomputes the chosen banner only when one of the four states changes.
    return remember(
        autoTranslationBannerUiState,
        platformAnnouncementUiState,
        journeyBannerUiState,
        dndUiState
    ) {
        // Assumes the platform view model's state is a PlatformAnnouncementUiState, and the cast
        // throws otherwise; the banner counts as visible only when it carries a non-null model.
        val isPlatformAnnouncementVisible =
            (platformAnnouncementUiState as BannerUiState.PlatformAnnouncementUiState).platformAnnouncementUiModel != null
        // A missing DND value counts as not enabled.
        val isDndAnnouncementVisible = dndUiState.dnd?.dndEnabled ?: false
        // Only one banner is shown at a time, picked in this order of priority
        when {
            // Example: with translation visible and DND enabled, the translation banner wins; DND
            // shows only once translation is hidden and no platform announcement is present.
            autoTranslationBannerUiState.isVisible -> {
                // Returns the nested translation state, while the other branches return their
                // whole state object.
                autoTranslationBannerUiState.automaticTranslationUiState
            }
            isPlatformAnnouncementVisible -> {
                platformAnnouncementUiState
            }
            isDndAnnouncementVisible -> {
                dndUiState
            }
            journeyBannerUiState.hasJourneys -> {
                journeyBannerUiState
            }
            else -> null
        }
    }
}

/**
 * Preview renders only the preview theme with empty content.
 */
@Composable
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
private fun Preview() = VallelixPreviewTheme { }

/**
 * Launches the announcements screen only for an Enabled toggle whose value is AVAILABLE; a
 * disabled toggle or any other availability does nothing.
 */
private fun showFeatureAnnouncements(
    context: Context,
    featureToggle: FeatureToggle<FeatureAnnouncementAvailability>,
    featureAnnouncementLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    if (featureToggle is FeatureToggle.Enabled &&
        featureToggle.value == FeatureAnnouncementAvailability.AVAILABLE
    ) {
        val intent = FeatureAnnouncementsActivity.getIntent(
            context,
            isNewAnnouncement = true
        )
        // The result comes back through the launcher callback in FeedScreen.
        featureAnnouncementLauncher.launch(intent)
    }
}

/**
 * The dialog cannot be dismissed by back or an outside tap, so the user must choose; the negative
 * button has no listener and just closes it, and the positive button opens the new features screen
 * from the same context.
 */
private fun showFeatureAnnouncementAlertDialog(context: Context) {
    AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        .setMessage(R.string.FEATURE_ANNOUNCEMENTS_DESCRIPTION)
        .setTitle(R.string.FEATURE_ANNOUNCEMENTS_TITLE)
        .setNegativeButton(R.string.NOT_NOW_BUTTON, null)
        .setCancelable(false)
        .setPositiveButton(R.string.TAKE_ME_THERE) { _: DialogInterface, _: Int ->
            context.startActivity(NewFeaturesActivity.newIntent(context))
        }.create()
        .show()
}
