/*
 * Draws a square file-type icon for an attachment, sized by the caller. A Static icon is a single
 * drawable, while a Dynamic icon is a shared generic file drawable with the icon's own colored
 * text badge drawn on top. FileAttachmentIcon picks the branch and, for Dynamic icons with a
 * non-empty label, hands off to FileIconLabel, which must run inside the same Box so it can align
 * itself within it. A preview renders every Dynamic variant at three sizes.
 */
package com.vallelix.composable.attachments.file

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallelix.extensions.fsp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.compose.theme.inter
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.file.FileIcon

import nl.vallelix.libema.R

/**
 * The name is used only as the content description of the image, so an empty name leaves the icon
 * with an empty description. The label font size is a plain Int converted through fsp.
 */
@Composable
fun FileAttachmentIcon(
    icon: FileIcon,
    name: String,
    size: Dp = 32.dp,
    labelFontSize: Int = 8
) {
    // The Box has a fixed square size, and each child uses matchParentSize so it fills that square
    // without changing the Box's own size.
    Box(modifier = Modifier.size(size)) {
        when (icon) {
            is FileIcon.Static -> {
                // FillWidth scales the drawable to the full box width while keeping its aspect
                // ratio, so a drawable that is not square may extend past the box vertically.
                Image(
                    painter = painterResource(id = icon.drawableRes),
                    contentDescription = name,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .matchParentSize()
                        .align(Alignment.Center)
                )
            }
            is FileIcon.Dynamic -> {
                // The 3dp offset moves only the drawn image to the right, not the Box or the
                // label. The badge therefore overhangs the icon's left edge, and the image can
                // extend 3dp past the Box's right side.
                Image(
                    painter = painterResource(id = R.drawable.ic_file_generic),
                    contentDescription = name,
                    modifier = Modifier
                        .matchParentSize()
                        .offset(x = 3.dp)
                )
                // The Box draws its children in order, so the badge is drawn after the image and
                // sits on top of it. An empty label skips the badge entirely and leaves the plain
                // generic icon.
                if (icon.label.isNotEmpty()) {
                    FileIconLabel(
                        dynamic = icon,
                        labelFontSize = labelFontSize
                    )
                }
            }
        }
    }
}

/**
 * Declared on BoxScope so it can call align against the parent Box.
 */
@Composable
private fun BoxScope.FileIconLabel(dynamic: FileIcon.Dynamic, labelFontSize: Int) {
    // The bias puts the label's left edge at (box width minus label width) × 0.1 and its top at
    // (box height minus label height) × 0.75. In a 32dp box with a 12×8dp label, that is 2dp from
    // the left and 18dp from the top.
    Text(
        text = dynamic.label,
        color = VallelixTheme.colorScheme.fgWhite,
        fontSize = labelFontSize.fsp,
        fontWeight = FontWeight.Bold,
        fontFamily = inter,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .background(color = dynamic.color, shape = RoundedCornerShape(1.6.dp))
            .padding(horizontal = 2.4.dp, vertical = 1.6.dp)
            // Places the label towards the lower left of the generic file icon
            .align(BiasAlignment(-0.8f, 0.5f)),
        style = TextStyle.Default.copy(
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The scroll lets all three rows stay reachable when the preview area is shorter than
        // their combined height.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // This first row uses the default 32dp size, so each badge here uses the default font
            // size of 8.
            Row(verticalAlignment = Alignment.CenterVertically) {
                FileAttachmentIcon(icon = FileIcon.Dynamic.Pdf, name = "")
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Xls,
                    name = ""
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Docx,
                    name = ""
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Ppt,
                    name = ""
                )
                FileAttachmentIcon(icon = FileIcon.Dynamic.Mp3, name = "")
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Mpeg,
                    name = ""
                )
            }
            // The 40dp and 50dp rows make the Box larger but keep the same font size of 8. The
            // badge therefore takes up a smaller share of the icon as the size grows.
            Row(verticalAlignment = Alignment.CenterVertically) {
                FileAttachmentIcon(icon = FileIcon.Dynamic.Pdf, name = "", size = 40.dp)
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Xls,
                    name = "",
                    size = 40.dp
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Docx,
                    name = "",
                    size = 40.dp
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Ppt,
                    name = "",
                    size = 40.dp
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Mp3,
                    name = "",
                    size = 40.dp
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Mpeg,
                    name = "",
                    size = 40.dp
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                FileAttachmentIcon(icon = FileIcon.Dynamic.Pdf, name = "", size = 50.dp)
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Xls,
                    name = "",
                    size = 50.dp
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Docx,
                    name = "",
                    size = 50.dp
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Ppt,
                    name = "",
                    size = 50.dp
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Mp3,
                    name = "",
                    size = 50.dp
                )
                FileAttachmentIcon(
                    icon = FileIcon.Dynamic.Mpeg,
                    name = "",
                    size = 50.dp
                )
            }
        }
    }
}
