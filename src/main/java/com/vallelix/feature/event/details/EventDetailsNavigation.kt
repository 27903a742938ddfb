/*
 * Adds the event details destination to a navigation graph, which opens with a horizontal
 * slide-in. The typed route is decoded from the back stack entry to read the event id. The screen
 * gets a callback that passes each NavigateTo request to a shared helper, along with the current
 * context, the root controller and the analytics wrapper.
 */
package com.vallelix.feature.event.details

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers
import androidx.compose.runtime.remember

fun NavGraphBuilder.eventDetailsGraph(rootNavController: RootNavController) {

    composableHorizontalSlideIn<EventDetailsRoute.EventDetails> { backStackEntry ->
        val args = backStackEntry.toRoute<EventDetailsRoute.EventDetails>()
        val context = LocalContext.current
        val analyticsWrapper = LocalAnalyticsWrapper.current
        val eventEid = args.eventEid

        // The callback is remembered across recompositions and rebuilt only when the context, the
        // controller or the analytics wrapper changes, so the screen receives a stable lambda.
        val onNavigate = remember(context, rootNavController, analyticsWrapper) {
            { navigateTo: NavigateTo ->
                NavigationHelpers.handleNavigateTo(
                    context = context,
                    navController = rootNavController.controller,
                    navigateTo = navigateTo,
                    analytics = analyticsWrapper,
                )
            }
        }

        EventDetailsScreen(eventEid, onNavigate)
    }
}
