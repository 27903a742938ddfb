/*
 * Builds a nested navigation graph for group profiles, which opens on the profile screen and also
 * holds a details screen. Each destination reads its typed route arguments to get the group id. It
 * then hands its screen a navigation callback that forwards every NavigateTo request, along with
 * the Android context and the analytics wrapper, to NavigationHelpers on the root nav controller.
 * The two destinations differ in their slide-in direction and in the screen they show.
 */
package com.vallelix.feature.profile.group

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.extensions.composableVerticalSlideIn
import com.vallelix.feature.profile.group.details.GroupProfileDetailsScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.groupProfileGraph(
    rootNavController: RootNavController,
) = navigation<GroupProfileRootRoute>(startDestination = GroupProfileRoute.GroupProfile::class) {
    // Start destination of the graph, shown with a vertical slide-in; its groupEid comes from the
    // typed route on the back stack entry.
    composableVerticalSlideIn<GroupProfileRoute.GroupProfile> { backStackEntry ->
        val context = LocalContext.current
        val analyticsWrapper = LocalAnalyticsWrapper.current
        val groupProfile = backStackEntry.toRoute<GroupProfileRoute.GroupProfile>()

        // Keyed on context, controller and analytics, so the screen gets the same lambda across
        // recompositions until one of them changes.
        val onNavigate = remember(context, rootNavController, analyticsWrapper) {
            { navigateTo: NavigateTo ->
                NavigationHelpers.handleNavigateTo(
                    context,
                    rootNavController.controller,
                    navigateTo,
                    analyticsWrapper,
                )
            }
        }

        GroupProfileScreen(
            groupProfile.groupEid,
            onNavigate,
        )
    }

    // Details destination, shown with a horizontal slide-in.
    composableHorizontalSlideIn<GroupProfileRoute.GroupProfileDetails> { backStackEntry ->
        val context = LocalContext.current
        val analyticsWrapper = LocalAnalyticsWrapper.current
        val groupProfile = backStackEntry.toRoute<GroupProfileRoute.GroupProfileDetails>()

        val onNavigate = remember(context, rootNavController, analyticsWrapper) {
            { navigateTo: NavigateTo ->
                NavigationHelpers.handleNavigateTo(
                    context,
                    rootNavController.controller,
                    navigateTo,
                    analyticsWrapper,
                )
            }
        }

        GroupProfileDetailsScreen(
            groupProfile.groupEid,
            { onNavigate(it as NavigateTo) },
        )
    }
}
