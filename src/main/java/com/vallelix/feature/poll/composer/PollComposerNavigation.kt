/*
 * Registers the poll composer destination on a navigation graph with a horizontal slide-in,
 * turning the typed route's arguments into PollComposerScreen parameters. Navigation requests from
 * the screen go to NavigationHelpers along with the hosting activity, the root controller and the
 * analytics wrapper.
 */
package com.vallelix.feature.poll.composer

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute

import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.pollComposerGraph(rootNavController: RootNavController) {
    composableHorizontalSlideIn<PollComposerRoute.PollComposer> { backStackEntry ->
        val activity = LocalActivity.current as AppCompatActivity
        val analyticsWrapper = LocalAnalyticsWrapper.current
        // Decodes the serializable route from the back stack entry; omitted arguments take the
        // route's defaults.
        val args = backStackEntry.toRoute<PollComposerRoute.PollComposer>()
        PollComposerScreen(
            pollEid = args.pollEid,
            recipientEid = args.recipientEid,
            isNonChangeableRecipient = args.isRecipientNonChangeable,
            onNavigateTo = {
                NavigationHelpers.handleNavigateTo(
                    context = activity,
                    navController = rootNavController.controller,
                    navigateTo = it,
                    analytics = analyticsWrapper,
                )
            },
        )
    }
}
