package com.vallelix.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import com.vallelix.composable.navigation.rememberAppNavControllers
import com.vallelix.feature.comment.thread.commentsThreadGraph
import com.vallelix.feature.event.composer.eventComposerGraph
import com.vallelix.feature.event.details.eventDetailsGraph
import com.vallelix.feature.files.filesGraph
import com.vallelix.feature.main.topbar.MainRootRoute
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.feature.news.composer.newsComposerGraph
import com.vallelix.feature.news.details.newsDetailsGraph
import com.vallelix.feature.poll.composer.pollComposerGraph
import com.vallelix.feature.poll.details.pollDetailsGraph
import com.vallelix.feature.profile.group.groupProfileGraph
import com.vallelix.feature.profile.user.userProfileGraph
import com.vallelix.feature.scheduledposts.scheduledPostsGraph
import com.vallelix.feature.stream.chat.ui.streamChatGraph
import com.vallelix.feature.update.composer.updateComposerGraph
import com.vallelix.feature.update.details.updateDetailsGraph
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.helpers.NavigationHelpers

/**
 * Events are read from state and user input goes out through the two callbacks, keeping this
 * composable free of its own state.
 */
@Composable
private fun VallelixApp(
    state: MainState,
    onAction: (MainAction) -> Unit,
    onTopBarAction: (MainTopBarAction) -> Unit,
) {
    // Both controllers come from one remember call, so they survive recomposition and are shared
    // by the effects and every graph below.
    val (rootNavController, bottomBarNavController) = rememberAppNavControllers()

    // Keyed on the event object, so the effect reruns only when a new navigation event arrives,
    // not on every recomposition; get(state) returns null once consumed, so a rerun never
    // navigates twice.
    LaunchedEffect(state.navigateToNewsListScreen) {
        state.navigateToNewsListScreen.get(state)?.let { feedId ->
            NavigationHelpers.navigateMainRoute(MainRoute.News(feedId), rootNavController, bottomBarNavController)
        }
    }

    // Only the presence of the event matters here; Chat takes no argument, so the returned value
    // is ignored.
    LaunchedEffect(state.navigateToChatListScreen) {
        if (state.navigateToChatListScreen.get(state) != null) {
            NavigationHelpers.navigateMainRoute(MainRoute.Chat, rootNavController, bottomBarNavController)
        }
    }

    VallelixTheme(themeColors = state.themeColors) {
        // The root controller hosts the main shell and all full screen routes, so those screens
        // cover the bottom bar instead of nesting inside it.
        NavHost(
            navController = rootNavController.controller,
            startDestination = MainRootRoute,
        ) {
            mainRouteGraph(
                rootNavController = rootNavController,
                bottomBarNavController = bottomBarNavController,
                onMainAction = onAction,
                onTopBarAction = onTopBarAction,
            )

            // FULL SCREEN ROUTES
            updateDetailsGraph(rootNavController)
            commentsThreadGraph(rootNavController)
            newsDetailsGraph(rootNavController)
            eventDetailsGraph(rootNavController)
            pollDetailsGraph(rootNavController)
            // Stream chat also gets the bottom bar controller, unlike the other full screen
            // graphs.
            streamChatGraph(
                rootNavController = rootNavController,
                bottomBarNavController = bottomBarNavController,
            )
            updateComposerGraph(rootNavController)
            newsComposerGraph(rootNavController)
            eventComposerGraph(rootNavController)
            pollComposerGraph(rootNavController)
            userProfileGraph(rootNavController)
            groupProfileGraph(rootNavController)
            filesGraph(rootNavController)
            scheduledPostsGraph(rootNavController)
        }
    }
}
