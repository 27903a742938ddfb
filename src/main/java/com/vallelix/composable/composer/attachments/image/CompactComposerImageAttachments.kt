/*
 * Shows composer image attachments as a horizontally scrolling lazy row of rounded thumbnails,
 * each with a delete control. Each item's modifier is built from clipping, aspect ratio, placement
 * animation and a ripple-free click. It is then handed to ComposerImageAttachment together with
 * the model. Image taps and delete taps are reported to the caller with the tapped model, and both
 * callbacks default to doing nothing.
 */
package com.vallelix.composable.composer.attachments.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode

import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.CommonUtils
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun CompactComposerImageAttachments(
    modifier: Modifier,
    images: List<ComposeAttachmentUiModel>,
    onImageClick: (ComposeAttachmentUiModel) -> Unit = {},
    onDeleteClick: (ComposeAttachmentUiModel) -> Unit = {}
) {
    // With no images nothing is composed, so the row's horizontal padding takes up no space.
    if (images.isEmpty()) return
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = VallelixTheme.spacing.spacing5Xl),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs)
    ) {
        // Keying by id lets animateItem animate insertions, removals and moves; ids must be
        // unique, since a lazy list rejects duplicate keys.
        items(
            items = images,
            key = { it.id }
        ) { model ->
            Modifier
                .clip(RoundedCornerShape(VallelixTheme.radius.radiusXs))
                .aspectRatio(
                    // Use the image's own ratio only when its size is known and not in inspection mode
                    ratio = if (model.width != null && model.height != null && !LocalInspectionMode.current) {
                        // The ratio comes from the helper, which is called with the height first
                        // and then the width.
                        CommonUtils.getSafeRatio(model.height, model.width)
                    } else {
                        // This default is also used in previews, where the real dimensions are
                        // ignored.
                        UiSize.defaultImageAspectRatio
                    }
                )
                .animateItem()
                .clickableNoRipple { onImageClick(model) }
                .let {
                    ComposerImageAttachment(
                        modifier = it,
                        image = model,
                        showDelete = true,
                        onDelete = { onDeleteClick(model) }
                    )
                }
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme { }
}
