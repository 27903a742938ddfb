/*
 * Registers the news details destination with a horizontal slide-in transition and routes the
 * screen's navigation requests. A close request goes up from this screen, and a comment thread
 * request opens a typed thread route built from the request's fields. Any other request goes to a
 * shared helper.
 */
package com.vallelix.feature.news.details

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute

import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.composableHorizontalSlideIn
import com.vallelix.feature.comment.thread.CommentThreadRoute
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToCommentThread
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.helpers.NavigationHelpers

fun NavGraphBuilder.newsDetailsGraph(
    rootNavController: RootNavController,
) {
    composableHorizontalSlideIn<NewsDetailsRoute.NewsDetails> { backStackEntry ->
        val newsDetailsRoute = backStackEntry.toRoute<NewsDetailsRoute.NewsDetails>()
        // Both locals are read during composition, and the navigation lambda captures them for
        // later calls.
        val context = LocalContext.current
        val analyticsWrapper = LocalAnalyticsWrapper.current
        NewsDetailsScreen(
            newsEid = newsDetailsRoute.newsEid,
            onNavigateTo = { navigateTo ->
                when (navigateTo) {
                    is CloseScreen -> {
                        rootNavController.controller.navigateUp()
                    }

                    is NavigateToCommentThread -> {
                        // The arguments are positional, so their order must match CommentThread's
                        // constructor parameters.
                        rootNavController.controller.navigate(
                            CommentThreadRoute.CommentThread(
                                navigateTo.commentEid,
                                navigateTo.parentEid,
                                navigateTo.replyToAuthorEid,
                                navigateTo.replyToAuthorName,
                            ),
                        )
                    }

                    else -> NavigationHelpers.handleNavigateTo(
                        context,
                        rootNavController.controller,
                        navigateTo,
                        analyticsWrapper,
                    )
                }
            },
        )
    }
}
