/*
 * Shows a pinned update in the feed by placing it in the shared pinned-item container and filling
 * that container's body slot with a layout picked from the update's content. The public composable
 * passes the update and its click callbacks to the container. The private body works out the
 * content type once per model and sends it to one of five layouts.
 */
package com.vallelix.feature.feed.pinned.update

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.vallelix.feature.feed.pinned.PinnedItemContainer
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun PinnedUpdateItem(
    modifier: Modifier,
    update: PinnedUpdateUiModel,
    onUpdateClick: (PinnedUpdateUiModel) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onMessageClick: (Message) -> Unit = {},
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) {
    // The same update is used as the container model and as the body content, so the pinner tap
    // and body taps both reach onUpdateClick with this update.
    PinnedItemContainer(
        modifier = modifier,
        model = update,
        onPinnerClick = onUpdateClick,
        onEidClick = onLinkClick,
        onMessageClick = onMessageClick,
        onActionClick = onActionClick,
        pinnedItemBody = { contentModifier ->
            PinnedUpdateBody(
                modifier = contentModifier.padding(horizontal = VallelixTheme.spacing.spacingLg),
                model = update,
                onUpdateClick = onUpdateClick,
            )
        },
    )
}

@Composable
private fun PinnedUpdateBody(
    modifier: Modifier,
    model: PinnedUpdateUiModel,
    onUpdateClick: (PinnedUpdateUiModel) -> Unit,
) {
    // Keying remember on model means the type is worked out again only when a different update
    // arrives. The state is never reassigned, so it acts as a cached derived value.
    val type by remember(model) { mutableStateOf(PinnedUpdateType.getType(model)) }

    when (type) {
        PinnedUpdateType.Text -> PinnedUpdateTextOnly(modifier = modifier, model = model, onSelectPinned = onUpdateClick)
        PinnedUpdateType.TextWithMedia -> PinnedUpdateTextWithMedia(modifier = modifier, update = model, onUpdateClicked = onUpdateClick)
        PinnedUpdateType.TextWithFile -> PinnedUpdateTextWithFile(modifier = modifier, update = model, onClick = onUpdateClick)
        // The aspect ratio is width over height, so a body 319 dp wide is 100 dp tall.
        PinnedUpdateType.MediaOnly -> PinnedUpdateMediaOnly(
            modifier = modifier.aspectRatio(3.19F),
            model = model,
            onSelectPinned = onUpdateClick,
        )

        PinnedUpdateType.FileOnly -> PinnedUpdateFileOnly(modifier = modifier, update = model)
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
    }
}
