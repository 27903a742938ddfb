/*
 * Renders one themed preview per banner type. The type is supplied by
 * BannerPreviewParameterProvider and mapped to a concrete banner composable filled with sample
 * resource strings and no-op callbacks. Every banner fills the preview's width.
 */
package com.vallelix.composable.library

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.vallelix.composable.banner.DndBanner
import com.vallelix.composable.banner.FooterBanner
import com.vallelix.composable.banner.JourneysBanner
import com.vallelix.composable.banner.expandable.ExpandableBanner
import com.vallelix.feature.feed.banner.AutomaticTranslationBanner
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
@ThemePreview
private fun Preview(
    @PreviewParameter(BannerPreviewParameterProvider::class) type: BannerPreviewType,
) {
    // Every branch is wrapped in VallelixPreviewTheme, so all five banners share the same preview
    // theme.
    VallelixPreviewTheme {
        // The when is exhaustive over the sealed BannerPreviewType, so adding a new type without a
        // branch here stops compilation.
        when (type) {
            // Title and body resource strings are wrapped in AnnotatedString for ExpandableBanner,
            // while its two button texts are passed as plain strings.
            BannerPreviewType.ExpandableBanner -> ExpandableBanner(
                modifier = Modifier.fillMaxWidth(),
                icon = painterResource(R.drawable.ic_copy_03),
                title = stringResource(R.string.ANNOUNCEMENT_MAINTENANCE_ONGOING_TITLE).let(::AnnotatedString),
                body = stringResource(R.string.ANNOUNCEMENT_MAINTENANCE_ONGOING).let(::AnnotatedString),
                secondaryButtonText = stringResource(R.string.LEARN_MORE),
                textButtonText = stringResource(R.string.DISMISS_BUTTON_TITLE),
            )

            BannerPreviewType.DndBanner -> DndBanner(
                onTurnOffClick = {},
                modifier = Modifier.fillMaxWidth(),
            )

            BannerPreviewType.JourneyBanner -> JourneysBanner(
                onClick = { },
                modifier = Modifier.fillMaxWidth(),
            )

            BannerPreviewType.FooterBanner -> FooterBanner(
                text = stringResource(R.string.LOCKED_POST_BANNER),
                modifier = Modifier.fillMaxWidth(),
            )

            // The language name is a literal sample rather than a resource, and both button
            // callbacks do nothing in the preview.
            BannerPreviewType.ATBanner -> AutomaticTranslationBanner(
                languageName = "English (UK)",
                onGotItClick = {},
                onSettingsClick = {},
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
