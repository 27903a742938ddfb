/*
 * Registers the comment-thread destination in a navigation graph. The typed route is read back
 * from the back-stack entry, and its two ids are passed to CommentsThreadScreen. Navigation
 * requests raised by that screen are forwarded to NavigationHelpers.handleNavigateTo against the
 * root controller, together with the current context and analytics wrapper.
 */
package com.vallelix.feature.comment.thread

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.commentsThreadGraph(rootNavController: RootNavController) {
    composableHorizontalSlideIn<CommentThreadRoute.CommentThread> { backStackEntry ->

        val commentThread: CommentThreadRoute.CommentThread = backStackEntry.toRoute()
        val context = LocalContext.current
        val wrapper = LocalAnalyticsWrapper.current

        // The onNavigateTo lambda is remembered keyed on context, root controller and analytics
        // wrapper, so the screen gets the same instance across recompositions until one of those
        // changes.
        CommentsThreadScreen(
            parentCommentEid = commentThread.parentCommentEid,
            parentEid = commentThread.parentEid,
            onNavigateTo = remember(context, rootNavController, wrapper) {
                { to: NavigateTo ->
                    NavigationHelpers.handleNavigateTo(
                        context = context,
                        navController = rootNavController.controller,
                        navigateTo = to,
                        analytics = wrapper,
                    )
                }
            },
        )
    }
}
