/*
 * Draws one pinned file as a compact horizontal chip: an icon followed by the file name, inside a
 * rounded, bordered and filled box. The caller's modifier comes first and the styling is chained
 * after it, so size constraints from the call site bound the whole chip. The inner padding
 * defaults to the theme's small spacing.
 */
package com.vallelix.composable.attachments.file

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.file.FileIcon

/**
 * Use this composable for pinned items only.
 */
@Composable
fun PinnedItemFileAttachment(
    modifier: Modifier,
    icon: FileIcon,
    name: String,
    contentPadding: PaddingValues = PaddingValues(VallelixTheme.spacing.spacingSm),
) {
    // Order matters here. Clip and border use the same rounded shape, so the fill and the outline
    // line up. Padding comes last, so the content sits inside the border.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusSm))
            .border(
                1.dp,
                VallelixTheme.colorScheme.borderSecondary,
                RoundedCornerShape(VallelixTheme.radius.radiusSm),
            )
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FileAttachmentIcon(icon, name, 24.dp, 6)
        // weight(1f) gives the name all the width left after the icon and the large spacing gap,
        // so a long name is limited by the chip's width.
        Text(
            modifier = Modifier.weight(1f),
            text = name,
            style = VallelixTheme.typography.textXsMedium,
            color = VallelixTheme.colorScheme.textSecondary,
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        PinnedItemFileAttachment(
            modifier = Modifier.wrapContentSize(),
            icon = FileIcon.Dynamic.Png,
            name = "FileName1234567890.doc",
        )
    }
}
