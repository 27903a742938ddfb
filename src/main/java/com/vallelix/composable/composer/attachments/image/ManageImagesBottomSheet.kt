/*
 * Shows a modal bottom sheet that lists the composer's image attachments, each with a delete
 * control, followed by a button for adding more. The sheet keeps no list state of its own. Each
 * user action goes out through a callback, so a deletion or addition appears only once the caller
 * passes in a new images list. A private top bar lays the centred title and the close icon over
 * each other in one row.
 */
package com.vallelix.composable.composer.attachments.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * An empty images list leaves only the top bar and the add button. A swipe-down or scrim tap
 * reports through onDismissRequest, but the close icon reports only through onClose, so a caller
 * must handle both.
 */
@Composable
fun ManageImagesBottomSheet(
    state: SheetState = rememberModalBottomSheetState(),
    images: List<ComposeAttachmentUiModel>,
    onDismissRequest: () -> Unit = {},
    onClose: () -> Unit = {},
    onDeleteImage: (image: ComposeAttachmentUiModel) -> Unit = {},
    onAddImages: () -> Unit = {}
) {
    // The status-bar padding keeps the expanded sheet's rounded top below the status bar. The
    // safeDrawing content insets keep its content clear of system bars and cutouts.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars),
        onDismissRequest = onDismissRequest,
        sheetState = state,
        shape = RoundedCornerShape(
            topStart = VallelixTheme.radius.radius2Xl,
            topEnd = VallelixTheme.radius.radius2Xl,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
        contentWindowInsets = { WindowInsets.safeDrawing }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(VallelixTheme.colorScheme.bgPrimaryAlt),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopBar(onClose = onClose)
            // weight(1f, fill = false) lets a short list shrink to its content, so the sheet wraps
            // a few images. A long list is capped at the space left under the top bar and scrolls.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                contentPadding = PaddingValues(bottom = VallelixTheme.spacing.spacing6Xl),
                verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keys come from each attachment's id, so ids must be unique within images,
                // because a duplicate key makes the lazy list throw. Stable keys also let
                // animateItem animate the right row out when the caller drops it.
                items(
                    images,
                    key = { it.id }
                ) { image ->
                    ComposerImageAttachment(
                        modifier = Modifier.fillMaxWidth().animateItem(),
                        image = image,
                        showDelete = true,
                        onDelete = { onDeleteImage(image) }
                    )
                }
                // The spacer and button share one trailing item, so they scroll together after the
                // last image.
                item {
                    Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacing4Xl))
                    SecondaryButton(
                        modifier = Modifier.animateItem(),
                        text = stringResource(R.string.ADD_MORE_IMAGES),
                        painter = painterResource(R.drawable.ic_plus),
                        size = ButtonSize.XS,
                        onClick = onAddImages
                    )
                }
            }
        }
    }
}

@Composable
private fun TopBar(
    onClose: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = stringResource(R.string.MANAGE_IMAGES),
            style = VallelixTheme.typography.textSmSemibold,
            color = VallelixTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center
        )
        // The icon is aligned to the end over the full-width title, so the title stays centred on
        // the whole bar rather than on the space beside the icon.
        IconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = onClose
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = VallelixTheme.colorScheme.textPrimary
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
    }
}
