/*
 * Registers the update composer destination in a navigation graph with a horizontal slide-in
 * transition. Each time the destination is shown, its typed route arguments are decoded from the
 * back stack entry and passed to the composer screen. The screen also gets a callback that
 * forwards navigation requests to shared helpers, using the hosting activity, the root nav
 * controller and the analytics wrapper.
 */
package com.vallelix.feature.update.composer

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.updateComposerGraph(rootNavController: RootNavController) {
    composableHorizontalSlideIn<UpdateComposerRoute.UpdateComposer> { backStackEntry ->
        val activity = LocalActivity.current as AppCompatActivity
        val analyticsWrapper: AnalyticsWrapper = LocalAnalyticsWrapper.current
        val route: UpdateComposerRoute.UpdateComposer = backStackEntry.toRoute<UpdateComposerRoute.UpdateComposer>()
        // Keyed on all three captured values, so the callback is rebuilt only when one changes and
        // stays the same instance across other recompositions.
        val onUiAction: (NavigateTo) -> Unit = remember(activity, rootNavController, analyticsWrapper) {
            { navigationAction: NavigateTo ->
                NavigationHelpers.handleNavigateTo(
                    context = activity,
                    navController = rootNavController.controller,
                    navigateTo = navigationAction,
                    analytics = analyticsWrapper
                )
            }
        }
        UpdateComposerScreen(
            messageEid = route.updateEid,
            recipientEid = route.recipientEid,
            isRecipientNonChangeable = route.isRecipientNonChangeable,
            onNavigateTo = onUiAction
        )
    }
}
