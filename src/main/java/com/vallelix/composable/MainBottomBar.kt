/*
 * Renders the main bottom navigation bar from a fixed list of main routes, and drops the chat tab
 * when the caller asks for that. Each tab's selection comes from the bottom-bar controller's
 * current back stack entry. Taps go to NavigationHelpers.navigateMainRoute along with both
 * controllers. The caller's badge counts are assigned to the notifications, chat and menu tabs,
 * and each tab's icon and label are looked up by route through two exhaustive when mappings.
 */
package com.vallelix.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import com.vallelix.composable.navigation.BottomBarNavController
import com.vallelix.composable.navigation.RootNavController
import com.vallelix.extensions.fsp
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.compose.theme.inter
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.helpers.NavigationHelpers
import nl.vallelix.libema.R

/**
 * The list order is the on-screen tab order. News is built with its default arguments, but
 * selection and the icon and label lookups match it by class, so any News instance is treated the
 * same.
 */
private val bottomNavigationItems = listOf(
    MainRoute.Feed,
    MainRoute.Chat,
    MainRoute.News(),
    MainRoute.Notifications,
    MainRoute.Menu,
)

@Composable
fun MainBottomBar(
    rootNavController: RootNavController,
    bottomBarNavController: BottomBarNavController,
    showMessagesTab: Boolean,
    alertsBadge: Int,
    messagesBadge: Int,
    menuBadge: Int,
) {
    NavigationBar(
        modifier = Modifier.shadow(20.dp),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
        // Zero tonal elevation keeps the container colour from being tinted.
        tonalElevation = 0.dp,
    ) {
        // Reading the entry as state recomposes the bar whenever the bottom-bar destination
        // changes, so the highlight also follows navigation started outside this bar.
        val navBackStackEntry by bottomBarNavController.controller.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination

        // Only Chat is filtered out, so showMessagesTab = false leaves four tabs and true leaves
        // all five.
        bottomNavigationItems.filter { it != MainRoute.Chat || showMessagesTab }.forEach { screen ->
            val selected = currentDestination?.hierarchy?.any { it.hasRoute(screen::class) } == true
            // Feed and News always get 0. For example, menuBadge = 3 gives the Menu tab a count of
            // 3.
            val badgeCount = when (screen) {
                MainRoute.Notifications -> alertsBadge
                MainRoute.Chat -> messagesBadge
                MainRoute.Menu -> menuBadge
                else -> 0
            }

            // A transparent indicator and a ripple-free interaction source mean the selected tab
            // is shown only by its colours. remember keeps one interaction source per item across
            // recompositions.
            NavigationBarItem(
                selected = selected,
                onClick = {
                    NavigationHelpers.navigateMainRoute(
                        route = screen,
                        bottomBarNavController = bottomBarNavController,
                        rootNavController = rootNavController
                    )
                },
                icon = { NavigationBarIcon(screen, badgeCount) },
                label = { NavigationBarLabel(screen) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = VallelixTheme.colorScheme.fgBrandPrimary,
                    selectedTextColor = VallelixTheme.colorScheme.textBrandPrimary,
                    indicatorColor = Color.Transparent,
                    unselectedIconColor = VallelixTheme.colorScheme.fgQuarterary,
                    unselectedTextColor = VallelixTheme.colorScheme.textQuarterary
                ),
                interactionSource = remember { NoRippleInteractionSource() }
            )
        }
    }
}

@Composable
private fun NavigationBarIcon(
    navigationItem: MainRoute,
    badgeCount: Int
) {
    // The icon is centred on its own, and the badge is pinned to the top-end corner, then shifted
    // 8dp right and 8dp up so it overhangs the icon.
    Box(contentAlignment = Alignment.TopStart) {
        Icon(
            modifier = Modifier.align(Alignment.Center),
            painter = painterResource(getNavigationBarIcon(navigationItem)),
            contentDescription = navigationItem.toString()
        )
        // Counts of zero or less draw no badge at all.
        if (badgeCount > 0) {
            BadgeCount(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 8.dp, y = (-8).dp),
                count = badgeCount
            )
        }
    }
}

@Composable
private fun NavigationBarLabel(navigationItem: MainRoute) {
    // maxLines = 1 keeps each label on a single line under its icon.
    Text(
        text = stringResource(getNavigationBarLabel(navigationItem)),
        fontSize = 10.fsp,
        fontFamily = inter,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
        maxLines = 1
    )
}

@DrawableRes
private fun getNavigationBarIcon(navigationItem: MainRoute) = when (navigationItem) {
    MainRoute.Chat -> R.drawable.ic_navigation_chat
    is MainRoute.News -> R.drawable.ic_navigation_news
    MainRoute.Notifications -> R.drawable.ic_navigation_notifications
    MainRoute.Feed -> R.drawable.ic_navigation_feed
    MainRoute.Menu -> R.drawable.ic_navigation_menu
}

@StringRes
private fun getNavigationBarLabel(navigationItem: MainRoute) = when (navigationItem) {
    MainRoute.Chat -> R.string.CHAT
    is MainRoute.News -> R.string.NEWS
    MainRoute.Notifications -> R.string.NOTIFICATIONS
    MainRoute.Feed -> R.string.FEED
    MainRoute.Menu -> R.string.MENU_ITEM_MORE
}

@Preview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // With every badge at 0 and the messages tab enabled, the preview shows five tabs and no
        // badges.
        MainBottomBar(
            rootNavController = RootNavController.rememberRootNavController(),
            bottomBarNavController = BottomBarNavController.rememberBottomBarNavController(),
            showMessagesTab = true,
            alertsBadge = 0,
            messagesBadge = 0,
            menuBadge = 0
        )
    }
}
