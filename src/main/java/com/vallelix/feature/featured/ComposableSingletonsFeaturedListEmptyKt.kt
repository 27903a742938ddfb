/*
 * Holds two composable lambdas for the featured list's empty state. One renders FeaturedListEmpty
 * on the theme's bgTertiaryAlt background. The other runs in a LazyItemScope and fills the width
 * with EmptyState, using the feed-empty image and the no-featured-items texts.
 */
@file:Suppress("ktlint:standard:filename", "PreviewFunctionNamingConventionCorrectRule")

package com.vallelix.feature.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.EmptyState
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

/**
 * Both lambdas read theme colors or string and drawable resources, so they must be invoked inside
 * a composition.
 */
object `ComposableSingletons$FeaturedListEmptyKt` {
    /**
     * The background is set by the caller's modifier, so the empty content is seen against that
     * color.
     */
    internal val `lambda$-65249358`: @Composable () -> Unit = {
        FeaturedListEmpty(
            modifier = Modifier.background(VallelixTheme.colorScheme.bgTertiaryAlt),
        )
    }

    // Empty state shown as a list item when there are no featured items.
    internal val `lambda$-1928006631`: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            modifier = Modifier.fillMaxWidth(),
            image = painterResource(R.drawable.image_feed_empty),
            title = stringResource(R.string.NO_FEATURED_ITEMS),
            description = stringResource(R.string.NO_PINNED_LINKS_OR_DOCUMENTS),
        )
    }
}
