/*
 * Two flags: whether a feed item header shows a menu and the full author name.
 */
package com.vallelix.feature.feed.components.feeditemheader

data class FeedItemHeaderConfig(
    val isShowMenu: Boolean,
    val isShowFullAuthorName: Boolean,
)
