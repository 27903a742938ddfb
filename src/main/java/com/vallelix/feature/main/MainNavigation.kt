/*
 * Registers the main destination in a navigation graph. It is a scaffold whose bottom bar badges
 * come from an activity-scoped MainViewModel, around a nested NavHost holding the feed, chat,
 * news, notifications and menu tabs. Tab screens send navigation requests to handleNavigateTo,
 * which switches tabs for news and feed requests and hands every other request to
 * NavigationHelpers on the root controller. Errors from screens and from view model state pass
 * through one remembered ErrorHandler, whose snackbar state drives the snackbar drawn over the
 * tabs. HandleOneShots turns event fields of MainState into navigation, error and callback calls.
 */
package com.vallelix.feature.main

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.toRoute
import com.vallelix.composable.MainBottomBar
import com.vallelix.composable.navigation.BottomBarNavController
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableNoTransition
import com.vallelix.feature.chat.ChatListScreen
import com.vallelix.feature.feed.FeedScreen
import com.vallelix.feature.main.topbar.MainRootRoute
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.feature.menu.MoreMenuScreen
import com.vallelix.feature.news.list.NewsListScreen
import com.vallelix.feature.notifications.NotificationsScreen
import com.vallelix.feature.stream.chat.ui.list.StreamChatListScreen
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.ui.composable.snackbar.SnackbarAction
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.Feed
import com.vallelix.ui.navigation.JoinNetwork
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToAlertsList
import com.vallelix.ui.navigation.NavigateToBrowser
import com.vallelix.ui.navigation.NavigateToNewsList
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.DialogUtils
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.handlers.ErrorHandler
import com.vallelix.util.helpers.NavigationHelpers
import kotlinx.coroutines.delay
import nl.vallelix.libema.R

/**
 * Adds MainRootRoute to the graph. Both controllers are passed down so that a request can either
 * switch the bottom bar host or push onto the root stack. onJoinNewNetwork and onCheckPreCondition
 * are only invoked from one-shot events in HandleOneShots.
 */
fun NavGraphBuilder.mainRouteGraph(
    rootNavController: RootNavController,
    bottomBarNavController: BottomBarNavController,
    onJoinNewNetwork: (JoinNetwork) -> Unit = {},
    onCheckPreCondition: (NetworkResponse) -> Unit,
) {
    composableNoTransition<MainRootRoute> {
        // Throws if the composition has no hosting activity. The casts below also need that
        // activity to be a NewMainActivity.
        val activity = LocalActivity.current!!
        // The activity is the ViewModelStoreOwner, so the view model outlives this back stack
        // entry and is shared with any other code that requests MainViewModel with the activity as
        // owner.
        val viewModel: MainViewModel = hiltViewModel(activity as ViewModelStoreOwner)
        val state = viewModel.observeUiState()

        val analyticsWrapper = LocalAnalyticsWrapper.current
        // Until the config flow emits, this starts as false, so the chat tab and the messages
        // badge use the non-stream variants.
        val isStreamChatEnabled = LocalAppConfig.current.isStreamChatEnabled().collectAsState(initial = false)

        // Remembered so that the handler and its snackbar state survive recomposition. A fresh
        // handler on each pass would drop any visible snackbar.
        val errorHandler = remember {
            ErrorHandler(activity, (activity as NewMainActivity).navigationService)
        }
        val snackbarState = errorHandler.snackbarState

        // Null errors are ignored. For an ApiError that needs a retry, the handler first fills the
        // snackbar, then the snapshot of that state gets a retry action that reruns
        // viewModel.init() and resets the snackbar to a default SnackbarState. Adding the action
        // changes hasSnackbarAction, so the auto-hide effect below leaves this snackbar visible.
        val handleError: (Throwable?) -> Unit = { error ->
            error?.let {
                errorHandler.handleError(error)
                if (error is ApiError && errorHandler.isRetryRequired(error)) {
                    val retry = snackbarState.value
                    val retryTitle = activity.getString(R.string.RETRY_BUTTON_TITLE)
                    val retryAction = {
                        viewModel.init()
                        errorHandler.snackbarState.value = SnackbarState()
                    }
                    errorHandler.snackbarState.value =
                        retry.copy(action = SnackbarAction(retryTitle, retryAction))
                }
            }
        }

        val isSnackbarVisible = snackbarState.value.isVisible
        val hasSnackbarAction = snackbarState.value.action != null
        // Keyed on visibility and on whether an action is present, so a new message of the same
        // kind arriving while a snackbar is already visible does not restart the three-second timer.
        LaunchedEffect(isSnackbarVisible, hasSnackbarAction) {
            // A snackbar without an action hides itself after a short delay
            if (snackbarState.value.isVisible && snackbarState.value.action == null) {
                // Cancelled if visibility or the presence of an action changes during the wait,
                // because LaunchedEffect restarts on a new key; a snackbar that was hidden or given
                // an action in the meantime is then left alone.
                delay(3000)
                // Reads the state as it is when the delay ends, so a message changed during the
                // wait keeps its text and only its visibility is turned off.
                errorHandler.snackbarState.value = snackbarState.value.copy(isVisible = false)
            }
        }

        // With stream chat on, the messages badge shows streamChatBadgeCount, otherwise
        // messagesBadgeCount. Whether the tab appears at all comes from isPrivateMessagesEnabled.
        Scaffold(
            bottomBar = {
                MainBottomBar(
                    rootNavController = rootNavController,
                    bottomBarNavController = bottomBarNavController,
                    showMessagesTab = state.value.isPrivateMessagesEnabled,
                    alertsBadge = state.value.alertsBadgeCount,
                    messagesBadge = if (isStreamChatEnabled.value) state.value.streamChatBadgeCount else state.value.messagesBadgeCount,
                    menuBadge = state.value.menuBadgeCount,
                )
            },
        ) { innerPadding ->
            val modifier = Modifier
                .padding(
                    start = innerPadding.calculateLeftPadding(LocalLayoutDirection.current),
                    end = innerPadding.calculateRightPadding(LocalLayoutDirection.current),
                    bottom = innerPadding.calculateBottomPadding(),
                )
                .consumeWindowInsets(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))

            // The Box lets the snackbar overlay the tab host. The shared modifier applies the
            // scaffold's start, end and bottom padding but not its top, and it consumes horizontal
            // and bottom safe drawing insets so that inner screens do not pad for them again.
            Box {
                // Tabs switch on the bottom bar controller, while NavigationHelpers receives the
                // root controller for destinations outside the tabs.
                NavHost(
                    navController = bottomBarNavController.controller,
                    startDestination = MainRoute.Feed,
                ) {
                    composableNoTransition<MainRoute.Feed> {
                        Box(modifier = modifier) {
                            // The feed pads for and consumes the status bar inset itself. Its
                            // CloseScreen requests are dropped here, and every other request goes
                            // through handleNavigateTo.
                            FeedScreen(
                                modifier = Modifier
                                    .windowInsetsPadding(WindowInsets.statusBars)
                                    .consumeWindowInsets(WindowInsets.statusBars),
                                onNavigateTo = { navigateTo ->
                                    if (navigateTo != CloseScreen) {
                                        handleNavigateTo(
                                            navigateTo,
                                            rootNavController,
                                            bottomBarNavController,
                                            analyticsWrapper,
                                        )
                                    }
                                },
                                onError = handleError,
                            )
                            // Declared after FeedScreen in the same Box, so it is drawn on top of
                            // the feed's upper edge and covers the status bar height.
                            StatusBar()
                        }
                    }

                    composableNoTransition<MainRoute.Chat> {
                        // Reading the state here means a change in the config flow recomposes this
                        // entry and swaps between the stream and non-stream chat list.
                        if (isStreamChatEnabled.value) {
                            StreamChatListScreen(
                                modifier = modifier,
                                rootNavController = rootNavController,
                                onNavigateTo = { navigateTo ->
                                    handleNavigateTo(navigateTo, rootNavController, bottomBarNavController, analyticsWrapper)
                                },
                            )
                        } else {
                            ChatListScreen(
                                modifier = modifier,
                                onNavigateTo = { navigateTo ->
                                    handleNavigateTo(navigateTo, rootNavController, bottomBarNavController, analyticsWrapper)
                                },
                            )
                        }
                    }

                    // The filter travels in the route arguments. For example, a NavigateToNewsList
                    // request becomes MainRoute.News(filterType), and the filter is read back
                    // here.
                    composableNoTransition<MainRoute.News> { entry ->
                        val filterType = entry.toRoute<MainRoute.News>().filterType
                        NewsListScreen(
                            modifier = modifier,
                            onNavigateTo = { navigateTo ->
                                handleNavigateTo(navigateTo as NavigateTo, rootNavController, bottomBarNavController, analyticsWrapper)
                            },
                            filterType = filterType,
                        )
                    }

                    composableNoTransition<MainRoute.Notifications> {
                        NotificationsScreen(
                            modifier = modifier,
                            onNavigateTo = { navigateTo ->
                                handleNavigateTo(navigateTo as NavigateTo, rootNavController, bottomBarNavController, analyticsWrapper)
                            },
                        )
                    }

                    // Unlike the other tabs, the menu takes the full innerPadding, including the
                    // top, and paints its own background over the whole area.
                    composableNoTransition<MainRoute.Menu> {
                        MoreMenuScreen(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(VallelixTheme.colorScheme.bgPrimary)
                                .padding(innerPadding),
                        )
                    }
                }
                // Anchored at the bottom centre and raised by spacingLg plus the scaffold's bottom
                // padding, so it sits just above the bottom bar.
                com.vallelix.ui.composable.snackbar.Snackbar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = VallelixTheme.spacing.spacingLg + innerPadding.calculateBottomPadding()),
                    state = snackbarState.value,
                )
            }
        }

        // Runs after the Scaffold in the same entry. A stream-connected event makes the view model
        // start listening for stream badge counts.
        HandleOneShots(
            state = state.value,
            activity = activity,
            rootNavController = rootNavController,
            bottomBarNavController = bottomBarNavController,
            onJoinNewNetwork = onJoinNewNetwork,
            onCheckPreCondition = onCheckPreCondition,
            onStreamUserConnected = { viewModel.listenStreamBadgeCounts() },
            onError = handleError,
        )
    }
}

/**
 * Each effect is keyed on one event field of MainState, so it restarts only when that field is
 * replaced. get(state) yields the payload or null, and only a non-null payload triggers an action.
 */
@Composable
private fun HandleOneShots(
    state: MainState,
    activity: Activity,
    rootNavController: RootNavController,
    bottomBarNavController: BottomBarNavController,
    onJoinNewNetwork: (JoinNetwork) -> Unit = {},
    onCheckPreCondition: (NetworkResponse) -> Unit,
    onStreamUserConnected: () -> Unit = {},
    onError: (Throwable) -> Unit,
) {
    val analytics = LocalAnalyticsWrapper.current

    LaunchedEffect(state.externalNavigation) {
        // Only the first component of the payload is used, and it is the navigation target.
        state.externalNavigation.get(state)?.let { (navigateTo) ->
            handleExternalNavigation(
                navigateTo,
                activity,
                rootNavController,
                bottomBarNavController,
                analytics,
                onJoinNewNetwork,
            )
        }
    }

    // Builds a NOT_FOUND ApiError with a localized message and sends it to
    // com.vallelix.error.ErrorHandler rather than to handleError. This path therefore never adds a
    // retry action to the snackbar.
    LaunchedEffect(state.failedToLoadPushNotificationMessage) {
        if (state.failedToLoadPushNotificationMessage.get(state) != null) {
            val error = ApiError(
                ApiError.Code.NOT_FOUND,
                null,
                activity.getString(R.string.ERROR_FAILED_TO_LOAD_MESSAGE),
            )
            com.vallelix.error.ErrorHandler.handleError(activity as NewMainActivity, error)
        }
    }

    LaunchedEffect(state.checkPreCondition) {
        // The NetworkResponse payload goes unchanged to the caller's onCheckPreCondition.
        state.checkPreCondition.get(state)?.run {
            onCheckPreCondition(this)
        }
    }

    LaunchedEffect(state.streamUserConnected) {
        // Only whether a payload is present matters; its value is not read.
        if (state.streamUserConnected.get(state) != null) {
            onStreamUserConnected()
        }
    }

    // Errors raised by the view model reach the same handleError as screen errors, so they can get
    // the retry snackbar too.
    LaunchedEffect(state.onError) {
        state.onError.get(state)?.let { error ->
            onError(error)
        }
    }
}

/**
 * Handles navigation that comes from view model state. An alerts list request opens the
 * Notifications tab, and JoinNetwork goes through the activation dialog. NavigateToBrowser is
 * dropped, and every other target goes to NavigationHelpers with the activity as context. News and
 * feed requests get no special tab handling here, unlike in handleNavigateTo.
 */
private fun handleExternalNavigation(
    navigateTo: NavigateTo,
    activity: Activity,
    rootNavController: RootNavController,
    bottomBarNavController: BottomBarNavController,
    analytics: com.vallelix.usecase.kvi.AnalyticsWrapper,
    onJoinNewNetwork: (JoinNetwork) -> Unit = {},
) {
    if (navigateTo == NavigateToAlertsList) {
        NavigationHelpers.navigateMainRoute(
            MainRoute.Notifications,
            rootNavController,
            bottomBarNavController,
        )
    } else if (navigateTo is JoinNetwork) {
        handleActivateAccount(activity, onJoinNewNetwork, navigateTo)
    } else if (navigateTo !is NavigateToBrowser) {
        NavigationHelpers.handleNavigateTo(activity, rootNavController.controller, navigateTo, analytics)
    }
}

private fun handleActivateAccount(
    activity: Activity,
    onJoinNewNetwork: (JoinNetwork) -> Unit,
    navigateTo: NavigateTo,
) {
    // Nothing is shown for an activity that is not an AppCompatActivity, so onJoinNewNetwork is
    // then never called.
    if (activity is AppCompatActivity) {
        DialogUtils.showLogoutAlertToActivateAccount(activity) {
            // navigateTo is typed as NavigateTo, so it is checked again before being passed as
            // JoinNetwork.
            if (navigateTo is JoinNetwork) {
                onJoinNewNetwork(navigateTo)
            }
        }
    }
}

/**
 * Used by the tab screens. News and feed requests switch the bottom bar tab through
 * navigateMainRoute, and any other request goes to NavigationHelpers on the root controller.
 */
private fun handleNavigateTo(
    navigateTo: NavigateTo,
    rootNavController: RootNavController,
    bottomBarNavController: BottomBarNavController,
    analytics: AnalyticsWrapper,
) {
    if (navigateTo is NavigateToNewsList) {
        NavigationHelpers.navigateMainRoute(
            MainRoute.News(navigateTo.filterType),
            rootNavController,
            bottomBarNavController,
        )
    } else if (navigateTo is Feed) {
        NavigationHelpers.navigateMainRoute(
            MainRoute.Feed,
            rootNavController,
            bottomBarNavController,
        )
    } else {
        // The context comes from the root controller here, not from the activity as in
        // handleExternalNavigation.
        val context = rootNavController.controller.context
        NavigationHelpers.handleNavigateTo(context, rootNavController.controller, navigateTo, analytics)
    }
}

/**
 * Draws a full-width strip exactly as tall as the status bar inset, in the brand secondary colour,
 * behind the system status icons.
 */
@Composable
private fun StatusBar() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsTopHeight(WindowInsets.statusBars)
            .background(VallelixTheme.colorScheme.bgBrandSecondarySolid),
    )
}
