/*
 * Defines a private Compose preview of the main top bar that fills MainTopBarContent with sample
 * state and brand colours.
 */
package com.vallelix.feature.main

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.vallelix.feature.main.topbar.MainTopBarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.usecase.ComposeOption

@Composable
@DeviceAndFontScalePreviews
private fun MainTopBarSample() {
    // The bare null sits fourth, so it fills whatever the fourth constructor parameter of
    // MainTopBarState is; a later argument order change would shift it.
    MainTopBarContent(
        state = MainTopBarState(
            networkName = "Main Top Bar",
            showMenuButton = true,
            showSearchButton = true,
            showComposeButton = true,
            null,
            featureAnnouncement = MainTopBarState.FeatureAnnouncement(null, showAnnouncement = true),
            composeOptions = listOf(
                ComposeOption.ComposeUpdate,
                ComposeOption.ComposeNews,
                ComposeOption.ComposePoll,
                ComposeOption.ComposePublicEvent
            )
        ),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = VallelixTheme.colorScheme.bgBrandSecondarySolid,
            titleContentColor = VallelixTheme.colorScheme.fgWhite,
            actionIconContentColor = VallelixTheme.colorScheme.fgWhite
        )
    )
}
