/*
 * Draws one file attachment as a rounded, bordered row: a file-type icon, the name above the size,
 * and optional delete and download buttons. The caller passes the outer modifier and every
 * callback, and the row itself keeps no state. A tap or long press on any part of the row outside
 * the buttons fires onClick or onLongClick. The two flags only choose which buttons appear when
 * the row is composed.
 */
package com.vallelix.composable.attachments.file

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.file.FileIcon

import nl.vallelix.libema.R

@Composable
fun FileAttachment(
    modifier: Modifier,
    icon: FileIcon,
    name: String,
    size: String,
    showDelete: Boolean = false,
    showDownload: Boolean = true,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onDownload: () -> Unit = {},
    onDelete: () -> Unit = {},
) {
    // The order of the modifiers matters here. The clip comes first, so the background and the
    // click ripple stay inside the rounded corners. The click handler comes before the padding, so
    // the padded edge also responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusSm))
            .border(
                1.dp,
                VallelixTheme.colorScheme.borderSecondary,
                RoundedCornerShape(VallelixTheme.radius.radiusSm)
            )
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(VallelixTheme.spacing.spacingMd),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FileAttachmentIcon(icon = icon, name = name)

        // weight(1f) gives this column the space left over after the icon and the fixed 32 dp
        // buttons, which keeps the buttons at the end of the row. No maxLines is set, so a long
        // name wraps instead of pushing the buttons out.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                color = VallelixTheme.colorScheme.textSecondary,
                style = VallelixTheme.typography.textXsMedium
            )

            Text(
                text = size,
                color = VallelixTheme.colorScheme.textTertiary,
                style = VallelixTheme.typography.textXsRegular
            )
        }

        // With the defaults only the download button shows. Both buttons can be shown together,
        // and delete then comes first.
        if (showDelete) {
            IconButton(
                onClick = onDelete,
                modifier = Modifier
                    .size(32.dp),
            ) {
                // Both buttons use the file name as their content description, so a screen reader
                // announces the same text for delete and for download.
                Icon(
                    painter = painterResource(R.drawable.ic_trash_01),
                    contentDescription = name,
                    tint = VallelixTheme.colorScheme.fgQuinary
                )
            }
        }

        if (showDownload) {
            IconButton(
                onClick = onDownload,
                modifier = Modifier
                    .size(32.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_file_download),
                    contentDescription = name,
                    tint = VallelixTheme.colorScheme.fgQuinary
                )
            }
        }
    }
}

/**
 * This preview leaves the flags at their defaults, so it shows only the download button.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        FileAttachment(
            modifier = Modifier,
            icon = FileIcon.Dynamic.Pdf,
            name = "Programma weekend Disneyland",
            size = "14mb"
        )
    }
}
