/*
 * Registers the files screen in a navigation graph: the route's arguments are read from the back
 * stack entry and passed to FilesScreen, whose navigation requests go to NavigationHelpers with
 * the root controller, context and analytics wrapper.
 */
package com.vallelix.feature.files

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute

import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableVerticalSlideIn
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.filesGraph(
    rootNavController: RootNavController
) {
    composableVerticalSlideIn<FilesScreenRoute.FilesScreen> { backStackEntry ->
        val context = LocalContext.current
        val analyticsWrapper = LocalAnalyticsWrapper.current
        // Decodes the typed route, so the parent folder id and type given at navigation time
        // arrive here as fields.
        val args = backStackEntry.toRoute<FilesScreenRoute.FilesScreen>()
        FilesScreen(
            args.parentFolderEid,
            args.parentFolderType
        ) { navigateTo ->
            NavigationHelpers.handleNavigateTo(context, rootNavController.controller, navigateTo as NavigateTo, analyticsWrapper)
        }
    }
}
