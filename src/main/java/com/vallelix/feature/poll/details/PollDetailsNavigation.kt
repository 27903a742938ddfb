/*
 * Registers the poll details destination: the typed route is decoded from the back stack entry,
 * its poll id feeds the details screen, and the screen's navigation requests go to a shared
 * helper.
 */
package com.vallelix.feature.poll.details

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute

import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.pollDetailsGraph(rootNavController: RootNavController) {
    composableHorizontalSlideIn<PollDetailsRoute.PollDetails> { backStackEntry ->
        val pollDetails: PollDetailsRoute.PollDetails = backStackEntry.toRoute()
        // Composition locals can only be read during composition, so both values are captured here
        // for the callback.
        val context = LocalContext.current
        val analyticsWrapper = LocalAnalyticsWrapper.current

        PollDetailsScreen(pollEid = pollDetails.pollEid) { navigateTo ->
            NavigationHelpers.handleNavigateTo(
                context,
                rootNavController.controller,
                navigateTo,
                analyticsWrapper,
            )
        }
    }
}
