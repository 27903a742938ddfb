/*
 * Previews TranslateButton driven by a mock update tile.
 */
package com.vallelix.composable.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.vallelix.feature.feed.FeedUiMocks

@Composable
@Preview
private fun TranslateButtonPreview() {
    // No restriction state is passed, so the mock factory's default arguments apply.
    TranslateButton(
        model = FeedUiMocks.createUpdateTileUiModel(),
    )
}
