/*
 * Registers the event composer destination, which opens with a horizontal slide-in, decodes its
 * typed route from the back stack entry and passes the route's fields to EventComposerScreen along
 * with a navigation callback.
 */
package com.vallelix.feature.event.composer

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.eventComposerGraph(
    rootNavController: RootNavController,
) {
    composableHorizontalSlideIn<EventComposerRoute.EventComposer> { backStackEntry ->
        val activity = LocalActivity.current as AppCompatActivity
        val analyticsWrapper = LocalAnalyticsWrapper.current
        val route = backStackEntry.toRoute<EventComposerRoute.EventComposer>()
        // The callback forwards each NavigateTo to NavigationHelpers. Because remember is keyed on
        // the activity, the root controller and the analytics wrapper, the same lambda is kept
        // across recompositions until one of them changes.
        EventComposerScreen(
            route.eventEid,
            route.type,
            route.recipientEid,
            route.isRecipientNonChangeable,
            remember(activity, rootNavController, analyticsWrapper) {
                { navigateTo: NavigateTo ->
                    NavigationHelpers.handleNavigateTo(activity, rootNavController.controller, navigateTo, analyticsWrapper)
                }
            },
        )
    }
}
