/*
 * Registers a nested navigation graph of user profile screens, entered at the profile screen. Each
 * destination decodes its typed route from the back stack entry, passes the arguments to its
 * screen, and forwards every navigation request the screen emits to
 * NavigationHelpers.handleNavigateTo. That call also receives the root controller, the current
 * context and the analytics wrapper read from composition locals.
 */
package com.vallelix.feature.profile.user

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.extensions.composableVerticalSlideIn
import com.vallelix.feature.profile.user.addbio.AddBioScreen
import com.vallelix.feature.profile.user.details.UserProfileDetailScreen
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsScreen
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.userProfileGraph(
    rootNavController: RootNavController
) {
    // Navigating to UserProfileRootRoute opens the UserProfile destination first, because it is
    // the start destination of this nested graph.
    navigation<UserProfileRootRoute>(startDestination = UserProfileRoute.UserProfile::class) {
        // The profile screen is the only destination here that enters with a vertical slide; the
        // other three use a horizontal slide.
        composableVerticalSlideIn<UserProfileRoute.UserProfile> { backStackEntry ->
            val context = LocalContext.current
            val analyticsWrapper = LocalAnalyticsWrapper.current

            val userEid = backStackEntry.toRoute<UserProfileRoute.UserProfile>().userEid
            UserProfileScreen(
                userEid = userEid
            ) {
                // Requests go to the root controller that was passed into this graph function, not
                // to a controller created inside the graph.
                NavigationHelpers.handleNavigateTo(
                    context,
                    rootNavController.controller,
                    it,
                    analyticsWrapper
                )
            }
        }
        composableHorizontalSlideIn<UserProfileRoute.UserProfileDetails> { backStackEntry ->
            val context = LocalContext.current
            val analyticsWrapper = LocalAnalyticsWrapper.current

            val userEid = backStackEntry.toRoute<UserProfileRoute.UserProfileDetails>().userEid
            UserProfileDetailScreen(
                userEid = userEid
            ) {
                NavigationHelpers.handleNavigateTo(
                    context,
                    rootNavController.controller,
                    it,
                    analyticsWrapper
                )
            }
        }
        // The bio screen's route arguments are never read, so this destination does not decode its
        // back stack entry.
        composableHorizontalSlideIn<UserProfileRoute.AddBioScreen> {
            val context = LocalContext.current
            val analyticsWrapper = LocalAnalyticsWrapper.current

            AddBioScreen {
                NavigationHelpers.handleNavigateTo(
                    context,
                    rootNavController.controller,
                    it,
                    analyticsWrapper
                )
            }
        }
        composableHorizontalSlideIn<UserProfileRoute.UserProfileOrganizations> { backStackEntry ->
            val context = LocalContext.current
            val analyticsWrapper = LocalAnalyticsWrapper.current

            // The route is decoded once, and both userEid and type are read from that single
            // object.
            val organizationRoute = backStackEntry.toRoute<UserProfileRoute.UserProfileOrganizations>()
            UserProfileOrganizationsScreen(
                userEid = organizationRoute.userEid,
                type = organizationRoute.type
            ) {
                NavigationHelpers.handleNavigateTo(
                    context,
                    rootNavController.controller,
                    it,
                    analyticsWrapper
                )
            }
        }
    }
}
