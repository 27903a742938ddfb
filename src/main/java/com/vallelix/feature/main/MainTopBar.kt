/*
 * Draws the app's main top bar in Compose. MainTopBar gets a Hilt view model, calls init once with
 * the route, and observes its state. It passes that state and a set of bar colors to
 * MainTopBarContent, which holds no view model of its own. The content shows an avatar and a
 * title, then action icons for a feature announcement, scheduled posts, search and compose, each
 * shown only when its state flag allows. Every tap goes out through a callback supplied by the
 * caller.
 */
package com.vallelix.feature.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.dropdownmenu.ComposeOptionsDropdownMenu
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.feature.main.topbar.MainTopBarState
import com.vallelix.feature.main.topbar.MainTopBarViewModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.ColorUtil
import com.vallelix.util.FeatureToggle
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * The contentColor default reads the containerColor parameter, so a caller who passes only a
 * container color still gets a foreground that ColorUtil derives from it.
 */
@Composable
fun MainTopBar(
    route: MainRoute,
    containerColor: Color = VallelixTheme.colorScheme.bgBrandSecondarySolid,
    contentColor: Color = Color(ColorUtil.getForegroundForColor(color = containerColor.toArgb())),
    onAvatarClick: (String) -> Unit = {},
    onComposeOptionClick: (ComposeOption) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onScheduledPostsClick: () -> Unit = {},
    onFeatureAnnouncementClick: (FeatureToggle<*>?) -> Unit = {},
) {
    val viewModel: MainTopBarViewModel = hiltViewModel()
    val uiState by viewModel.observeUiState()

    // The Unit key starts this effect only when the composable enters composition. If route
    // changes while the bar stays on screen, init is not called again.
    LaunchedEffect(key1 = Unit) {
        viewModel.init(route)
    }

    // The one contentColor is used both for the title and for every action icon, so the whole bar
    // uses a single foreground.
    MainTopBarContent(
        uiState,
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = contentColor,
                actionIconContentColor = contentColor,
            ),
        onAvatarClick = onAvatarClick,
        onFeatureAnnouncementClick = onFeatureAnnouncementClick,
        onScheduledPostsClick = onScheduledPostsClick,
        onSearchClick = onSearchClick,
        onComposeOptionClick = onComposeOptionClick,
    )
}

@Composable
private fun ComposerButton(
    composeOptions: List<ComposeOption>,
    tint: Color,
    onComposeOptionClick: (ComposeOption) -> Unit,
) {
    // This flag lives only in this composable. It survives recomposition but resets to closed when
    // the button leaves composition.
    var showMenu by remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.TopStart) {
        // With more than one option the tap opens the menu. Otherwise it sends
        // composeOptions.first() straight to the callback, so this branch expects a non-empty
        // list. For example, a list of one option skips the menu.
        IconButton(onClick = {
            if (composeOptions.size > 1) showMenu = true else onComposeOptionClick(composeOptions.first())
        }) {
            Icon(
                painter = painterResource(R.drawable.ic_feed_add),
                contentDescription = "Add",
                tint = tint,
            )
        }
        // The menu is always composed and its visibility follows expanded. A choice is forwarded
        // first and then the menu closes. A dismiss closes it without calling back.
        ComposeOptionsDropdownMenu(
            expanded = showMenu,
            composeOptions = composeOptions,
            onComposeOptionClick = {
                onComposeOptionClick(it)
                showMenu = false
            },
            onDismissRequest = {
                showMenu = false
            },
        )
    }
}

/**
 * Draws the gift icon and lays a 10dp error-colored dot over its top-end corner. A tap passes the
 * announcement's featureToggle, which may be null, to onClick.
 */
@Composable
private fun FeatureAnnouncementActionItem(
    announcement: MainTopBarState.FeatureAnnouncement,
    iconColor: Color,
    onClick: (FeatureToggle<*>?) -> Unit,
) {
    IconButton(onClick = { onClick(announcement.featureToggle) }) {
        Box(contentAlignment = Alignment.TopEnd) {
            Icon(
                painter = painterResource(R.drawable.ic_gift),
                contentDescription = "Feature Announcement",
                tint = iconColor,
            )
            // Small dot indicator
            Box(
                modifier = Modifier
                    .background(VallelixTheme.colorScheme.fgErrorPrimary, CircleShape)
                    .size(10.dp),
            )
        }
    }
}

/**
 * Stateless, so the bar can be drawn from any MainTopBarState and colors without a view model.
 * Every default callback does nothing.
 */
@Composable
fun MainTopBarContent(
    state: MainTopBarState,
    colors: TopAppBarColors,
    onAvatarClick: (String) -> Unit = {},
    onFeatureAnnouncementClick: (FeatureToggle<*>?) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onScheduledPostsClick: () -> Unit = {},
    onComposeOptionClick: (ComposeOption) -> Unit = {},
) {
    TopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The avatar tap calls onAvatarClick only when both user and eid are non-null.
                // Otherwise it does nothing. The image URL may be null when there is no user.
                Avatar(imageUrl = state.user?.avatarUri, onClick = {
                    state.user?.eid?.let {
                        onAvatarClick(it)
                    }
                })
                Spacer(modifier = Modifier.width(12.dp))
                // The title takes titleContentColor from colors, so it follows whatever foreground
                // the caller chose.
                Text(
                    state.title,
                    color = colors.titleContentColor,
                    style = VallelixTheme.typography.textXlSemibold,
                )
            }
        },
        colors = colors,
        actions = {
            val featureAnnouncement = state.featureAnnouncement
            if (featureAnnouncement != null && featureAnnouncement.isVisible) {
                // Shown only when an announcement is present and its isVisible is true. A hidden
                // announcement still in state draws nothing.
                FeatureAnnouncementActionItem(
                    announcement = featureAnnouncement,
                    iconColor = colors.actionIconContentColor,
                    onClick = onFeatureAnnouncementClick,
                )
            }

            if (state.isShowScheduledPosts) {
                // Actions appear left to right in this order: announcement, scheduled posts,
                // search, compose. Each one is independent, so any mix of them may be shown.
                IconButton(onClick = onScheduledPostsClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_scheduled_posts),
                        contentDescription =
                            stringResource(
                                R.string.TOP_BAR_ICON_SCHEDULED_POSTS_CONTENT_DESCRIPTION,
                            ),
                        tint = colors.actionIconContentColor,
                    )
                }
            }
            if (state.isShowSearch) {
                // Search just forwards the tap. The content description comes from string
                // resources.
                IconButton(onClick = onSearchClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription =
                            stringResource(R.string.TOP_BAR_ICON_SEARCH_CONTENT_DESCRIPTION),
                        tint = colors.actionIconContentColor,
                    )
                }
            }
            if (state.isShowComposeButton) {
                // The compose button gets the action icon color as its tint, along with the list
                // of options that decides whether a dropdown is shown.
                ComposerButton(state.composeOptions, colors.actionIconContentColor, onComposeOptionClick)
            }
        },
    )
}

/**
 * The preview renders the full MainTopBar with the Feed route, so it goes through hiltViewModel
 * and init like the real screen.
 */
@ThemePreview
@Composable
private fun MainTopBarPreview() {
    VallelixPreviewTheme {
        MainTopBar(route = MainRoute.Feed)
    }
}
