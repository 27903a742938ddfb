/*
 * Draws one clickable list row for a file: a file-type icon on the left and, beside it, a column
 * with the title, a subtitle-and-date line and an optional author line with a small avatar. The
 * caller's onClick covers the whole row. A private preview renders the row inside the preview
 * theme with sample values.
 */
package com.vallelix.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.composable.attachments.file.FileAttachmentIcon
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.avatar.Avatar
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.file.FileIcon

import nl.vallelix.libema.R

@Composable
fun FileItem(
    modifier: Modifier = Modifier,
    icon: FileIcon,
    title: String,
    subtitle: String?,
    dateCreated: String,
    avatarUrl: String? = null,
    authorName: String? = null,
    state: UserModel.UserState? = null,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area also responds to taps, and spacedBy puts
    // the gap between the icon and the text column.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(VallelixTheme.spacing.spacingLg),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXl),
        verticalAlignment = Alignment.Top,
    ) {
        FileAttachmentIcon(
            icon = icon,
            name = title,
            size = UiSize.filesListIconSize,
        )

        // weight(1f) gives the column all the width left after the icon, so long titles stay
        // beside the icon.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is limited to two lines and ends with an ellipsis when it runs longer.
            Text(
                text = title,
                color = VallelixTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = VallelixTheme.typography.textSmMedium,
            )

            Text(
                text = buildString {
                    // With subtitle "Report" and date "today" this builds "Report • today"; a null
                    // or empty subtitle yields just "today", so no separator is left over.
                    if (!subtitle.isNullOrEmpty()) {
                        append(subtitle)
                        append(" • ")
                    }
                    append(dateCreated)
                },
                color = VallelixTheme.colorScheme.textSecondary,
                style = VallelixTheme.typography.textXsRegular,
            )

            // The author line needs both a non-empty authorName and a non-null state; avatarUrl
            // may still be null and is passed to Avatar unchanged.
            if (!authorName.isNullOrEmpty() && state != null) {
                Spacer(Modifier.height(VallelixTheme.spacing.spacingMd))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The avatar is fixed at 16.dp, sized for the extra-small author text beside
                    // it.
                    Avatar(
                        imageUrl = avatarUrl,
                        userState = state,
                        config = AvatarDefaults.config(
                            size = 16.dp,
                        ),
                    )

                    Spacer(Modifier.width(VallelixTheme.spacing.spacingSm))

                    // The BY_NAME string resource is formatted with authorName as its argument.
                    Text(
                        text = stringResource(id = R.string.BY_NAME, authorName),
                        color = VallelixTheme.colorScheme.textSecondary,
                        style = VallelixTheme.typography.textXsMedium,
                    )
                }
            }
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Because state is null here, FileItem skips the author line even though authorName is
        // set; the trailing lambda is the onClick.
        FileItem(
            icon = FileIcon.Dynamic.Xlsx,
            title = "FY2016Numbers.xlsx",
            subtitle = "Secret Document",
            dateCreated = "today at 11:32 am",
            authorName = "Vallelix Sleeper",
            avatarUrl = null,
            state = null,
        ) {
            // Do nothing
        }
    }
}
