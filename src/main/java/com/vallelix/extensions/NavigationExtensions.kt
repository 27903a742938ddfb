package com.vallelix.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vallelix.util.Logger

private const val TAG = "NavigationExtensions"

/**
 * Navigates by the action, unless the current destination has no such action (a second tap
 * after the first navigation already happened): that is logged instead of throwing.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    } else {
        Logger.logBreadcrumbs(TAG, "navigateSafe: no action ${directions.actionId} from $currentDestination")
    }
}

fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(resId) != null || graph.findNode(resId) != null) {
        navigate(resId, args)
    } else {
        Logger.logBreadcrumbs(TAG, "navigateSafe: no action $resId from $currentDestination")
    }
}

/**
 * A destination of route type T that slides in from the end and out to the end when popped.
 */
inline fun <reified T : Any> NavGraphBuilder.composableHorizontalSlideIn(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable<T>(
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        content = content,
    )
}

/**
 * A destination of route type T that slides up from the bottom and back down when popped.
 */
inline fun <reified T : Any> NavGraphBuilder.composableVerticalSlideIn(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable<T>(
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down) },
        content = content,
    )
}

/**
 * A destination of route type T that appears and disappears without animation.
 */
inline fun <reified T : Any> NavGraphBuilder.composableNoTransition(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable<T>(
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
        content = content,
    )
}
