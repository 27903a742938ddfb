/*
 * Shows an expandable, warning-tinted banner whose title includes the given language name,
 * followed by a description and two buttons. The "got it" and settings clicks are forwarded
 * unchanged to the caller's callbacks. The composable keeps no state of its own, so hiding the
 * banner after a click is up to the caller. A themed preview renders it at full width with a
 * sample language name and empty click handlers.
 */
package com.vallelix.feature.feed.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.banner.expandable.BannerButtonArrangement
import com.vallelix.composable.banner.expandable.ExpandableBanner
import com.vallelix.composable.banner.expandable.ExpandableBannerDefaults
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun AutomaticTranslationBanner(
    modifier: Modifier = Modifier,
    languageName: String,
    onGotItClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    val painter = painterResource(R.drawable.ic_info_circle)
    // languageName fills the title string's format argument; with the preview's "English (UK)",
    // that text appears in the title.
    val title = stringResource(R.string.FEED_TRANSLATION_BANNER_TITLE, languageName)
    val description = stringResource(R.string.FEED_TRANSLATION_BANNER_DESCRIPTION)
    val gotItButton = stringResource(R.string.GOT_IT)
    val settingsButton = stringResource(R.string.SETTINGS_TITLE)

    // Warning-palette background, icon and arrow colors; text uses the primary text color so
    // it stays readable on the tinted background.
    val colors =
        ExpandableBannerDefaults.colors(
            containerColor = VallelixTheme.colorScheme.utilityWarning50,
            iconColor = VallelixTheme.colorScheme.utilityWarning700,
            titleTextColor = VallelixTheme.colorScheme.textPrimary,
            bodyTextColor = VallelixTheme.colorScheme.textPrimary,
            arrowIconColor = VallelixTheme.colorScheme.utilityWarning700,
        )

    // The horizontal arrangement places the two buttons side by side. What the second argument
    // does is decided inside ExpandableBannerDefaults.config.
    val config = ExpandableBannerDefaults.config(BannerButtonArrangement.Horizontal, true)

    // "Got it" is bound to the secondary button slot and settings to the text button slot.
    // Swapping these parameters would swap both the button styling and which callback each button
    // fires.
    ExpandableBanner(
        modifier = modifier,
        icon = painter,
        title = title,
        body = description,
        secondaryButtonText = gotItButton,
        textButtonText = settingsButton,
        colors = colors,
        config = config,
        secondaryButtonClick = onGotItClick,
        textButtonClick = onSettingsClick,
    )
}

@ThemePreview
@Composable
private fun AutomaticTranslationBannerPreview() {
    VallelixPreviewTheme {
        // Empty lambdas satisfy the required callbacks, so tapping the buttons in the preview does
        // nothing.
        AutomaticTranslationBanner(
            modifier = Modifier.fillMaxWidth(),
            languageName = "English (UK)",
            onGotItClick = {},
            onSettingsClick = {},
        )
    }
}
