/*
 * Adds the scheduled-posts destination to a navigation graph, keyed by the ScheduledPostsRoute
 * type through composableHorizontalSlideIn.
 */
package com.vallelix.feature.scheduledposts

import androidx.navigation.NavGraphBuilder
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn

fun NavGraphBuilder.scheduledPostsGraph(rootNavController: RootNavController) {
    composableHorizontalSlideIn<ScheduledPostsRoute> {
    }
}
