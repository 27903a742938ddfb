package com.vallelix.feature.feed.pinned.update

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.vallelix.composable.Body
import com.vallelix.extensions.translationIndicator
import com.vallelix.feature.feed.pinned.pinnedUpdateUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Text-only pinned update. The translation indicator follows the model's flag.
 */
@Composable
fun PinnedUpdateTextOnly(
    modifier: Modifier,
    model: PinnedUpdateUiModel,
    onSelectPinned: (PinnedUpdateUiModel) -> Unit = {}
) {
    // The body cannot expand, so the pinned card keeps its height. Every click kind, including a
    // link click, selects the pinned update instead of acting on the text.
    Body(
        modifier = modifier
            .translationIndicator(model),
        model = model,
        isExpandable = false,
        onBodyClick = remember(onSelectPinned, model) {
            { _: Message -> onSelectPinned(model) }
        },
        onUrlClick = remember(onSelectPinned, model) {
            { _: String -> onSelectPinned(model) }
        }
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // isTranslationActive is set so the preview shows the indicator.
        PinnedUpdateTextOnly(
            modifier = Modifier.fillMaxWidth(),
            model = pinnedUpdateUiModel.copy(isTranslationActive = true)
        )
    }
}
