package com.vallelix.feature.feed.pinned.update

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.vallelix.composable.Body
import com.vallelix.extensions.translationIndicator
import com.vallelix.ui.models.EntityControls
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
    // long click, selects the pinned update instead of acting on the text.
    Body(
        modifier = modifier
            .translationIndicator(model),
        model = model,
        isExpandable = false,
        onMessageClick = remember(onSelectPinned, model) {
            { _: Message -> onSelectPinned(model) }
        },
        onTextClick = remember(onSelectPinned, model) {
            { _: String -> onSelectPinned(model) }
        },
        onTextLongClick = remember(onSelectPinned, model) {
            { _: String -> onSelectPinned(model) }
        }
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // showTranslationIndicator is set so the preview shows the indicator.
        PinnedUpdateTextOnly(
            modifier = Modifier.fillMaxWidth(),
            model = PinnedUpdateUiModel(
                messageId = "id",
                body = "Body",
                publisher = "User",
                publishDate = "12:00",
                attachments = emptyList(),
                publisherImageUrl = "url",
                entityId = "id",
                controls = EntityControls(like = true, pin = true, edit = true, delete = true, comment = true, translate = true),
                publisherId = "id",
                showTranslationIndicator = true
            )
        )
    }
}
