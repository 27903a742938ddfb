/*
 * Holds one composable lambda that renders FeaturedLinkItem with fixed sample data, so it can be
 * drawn without real links.
 */
@file:Suppress("ktlint:standard:filename", "PreviewFunctionNamingConventionCorrectRule")

package com.vallelix.feature.featured

import androidx.compose.runtime.Composable

import com.vallelix.viewmodel.featured.LinkUiModel

// Preview content for a featured link with a long title and URL.
object `ComposableSingletons$FeaturedLinkItemKt` {
    /**
     * The click handler is a no-op, so the lambda only renders and never reacts to taps.
     */
    internal val `lambda$1107728448`: @Composable () -> Unit = {
        FeaturedLinkItem(
            link = LinkUiModel(
                linkId = 1,
                title = "Example Link Title That Is Quite Long",
                url = "https://www.example.com/some/really/long/url/that/needs/to/be/truncated",
            ),
            onClick = {},
        )
    }
}
