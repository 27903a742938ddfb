/*
 * Renders a height-capped, scrollable list of users offered as mention suggestions in the message
 * composer. ComposerMentionsList takes a nullable UserSuggestions and draws nothing when it is
 * null. Otherwise it shows one ComposerMentionItem row per suggested user, with a top border line
 * and a background. A tap on a row calls the item's callback, which the list turns into its own
 * onClick with both the whole suggestions object and the chosen user.
 */
package com.vallelix.feature.mentions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.avatar.Avatar
import com.vallelix.feature.compose.message.UserSuggestions
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * The default onClick ignores taps, so a caller must pass one for a selection to have any effect.
 * The caller's modifier comes first in the chain, ahead of the width, height cap, border and
 * background added below.
 */
@Composable
fun ComposerMentionsList(
    modifier: Modifier = Modifier,
    suggestions: UserSuggestions?,
    onClick: (UserSuggestions, UserUiModel) -> Unit = { _, _ -> }
) {
    // A null suggestions value emits nothing and takes no space. A non-null value with an empty
    // list still draws the padded, bordered strip, just with no rows.
    suggestions?.let { s ->
        val color = VallelixTheme.colorScheme.borderSecondary
        LazyColumn(
            contentPadding = PaddingValues(
                VallelixTheme.spacing.spacingMd,
                VallelixTheme.spacing.spacingXs
            ),
            modifier = modifier
                .fillMaxWidth()
                .heightIn(max = 200.dp)
                .drawWithCache {
                    // Computed when the draw cache is built, using the current density to turn 2dp
                    // into pixels, so it is not recalculated on every frame.
                    val borderWidth = 2.dp.toPx()
                    // Top border line across the full width
                    onDrawBehind {
                        drawLine(
                            color = color,
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f),
                            strokeWidth = borderWidth
                        )
                    }
                }
                .background(VallelixTheme.colorScheme.bgPrimaryAlt)
        ) {
            // No key is given, so rows are identified by position. Each row's lambda captures s
            // and item, so onClick gets the suggestions object and user this row was composed
            // with, not the item passed back by the row.
            items(s.suggestions) { item ->
                ComposerMentionItem(
                    item,
                    onClick = { onClick(s, item) }
                )
            }
        }
    }
}

/**
 * The row shows the avatar, the name and an optional job title, centred vertically and spaced md
 * apart.
 */
@Composable
internal fun ComposerMentionItem(
    item: UserUiModel,
    onClick: (UserUiModel) -> Unit
) {
    // clickable comes before padding in the chain, so the whole padded row, padding included, is
    // the tap target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(VallelixTheme.spacing.spacingMd),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd)
    ) {
        // The avatar has a fixed 24dp size whatever the text size. avatarUri may be null, as
        // several preview users show.
        Avatar(
            imageUrl = item.avatarUri,
            userState = item.userState,
            config = AvatarDefaults.config(size = 24.dp)
        )
        Text(
            text = item.name,
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmMedium,
        )
        // A null job title leaves out the second Text entirely, so no gap is left after the name.
        // No maxLines is set on either Text.
        item.jobTitle?.let {
            Text(
                text = it,
                color = VallelixTheme.colorScheme.textTertiary,
                style = VallelixTheme.typography.textSmRegular,
            )
        }
    }
}

/**
 * Shows two groups spaced 2Xl apart. The first has null suggestions, which draw nothing, then one
 * user, then ten users with some null avatars. The second has an empty list, which draws only the
 * strip, then the plain preview user. The start and end values are never read by the list.
 */
@Preview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacing2Xl)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm)
            ) {
                ComposerMentionsList(suggestions = null)

                ComposerMentionsList(
                    suggestions = UserSuggestions(
                        start = 0,
                        end = 1,
                        suggestions = listOf(
                            UserUiModel.previewAdmin.copy(name = "John Doe", jobTitle = "Software developer")
                        )
                    )
                )

                ComposerMentionsList(
                    suggestions = UserSuggestions(
                        start = 0,
                        end = 1,
                        suggestions = listOf(
                            UserUiModel.previewAdmin.copy(name = "Tom Fielding", jobTitle = "Merchandising Assistant"),
                            UserUiModel.previewAdmin.copy(name = "Álvaro Núñez", jobTitle = "Lawyer", avatarUri = null),
                            UserUiModel.previewAdmin.copy(name = "Mira Castell", jobTitle = "Database Administrator"),
                            UserUiModel.previewAdmin.copy(name = "Peter Lindqvist", jobTitle = "Bioinformatics Engineer", avatarUri = null),
                            UserUiModel.previewAdmin.copy(name = "Hugo Ferreira", jobTitle = "Legal Secretary", avatarUri = null),
                            UserUiModel.previewAdmin.copy(name = "Inés Gutiérrez", jobTitle = "Embedded Systems Engineer"),
                            UserUiModel.previewAdmin.copy(name = "Martin Edward Clifford Harrison", jobTitle = "Dental Lab Technician"),
                            UserUiModel.previewAdmin.copy(name = "Kofi Brennan", jobTitle = "Chemical Technician"),
                            UserUiModel.previewAdmin.copy(name = "Liam Whitford", jobTitle = "Landscape Procurement Specialist"),
                            UserUiModel.previewAdmin.copy(name = "Owen Marsh", jobTitle = "New Business Developer")
                        )
                    )
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm)
            ) {
                ComposerMentionsList(
                    suggestions = UserSuggestions(
                        start = 0,
                        end = 1,
                        suggestions = emptyList()
                    )
                )
                ComposerMentionsList(
                    suggestions = UserSuggestions(
                        start = 0,
                        end = 1,
                        suggestions = listOf(UserUiModel.previewAdmin)
                    )
                )
            }
        }
    }
}
