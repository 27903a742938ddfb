/*
 * Shows FeedButtons in the IDE preview at full width, driven by a mock update tile whose
 * restriction state is OPEN.
 */
package com.vallelix.composable.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.module.data.model.domain.RestrictableModel

@Composable
@Preview
private fun FeedButtonsPreview() {
    // The reaction callback takes two arguments and ignores both, so taps in the preview do
    // nothing.
    FeedButtons(
        modifier = Modifier.fillMaxWidth(),
        model = FeedUiMocks.createUpdateTileUiModel(restrictionState = RestrictableModel.State.OPEN),
        onReactionClick = { _, _ -> },
    )
}
