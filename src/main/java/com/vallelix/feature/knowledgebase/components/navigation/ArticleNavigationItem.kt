/*
 * Renders one knowledge-base article as a tappable row, with a fixed page icon followed by the
 * article title cut to a single line. A preview feeds it a sample page. The row keeps no state. A
 * tap hands the page's eid to onClick, so the caller decides what opening the article means.
 */
package com.vallelix.feature.knowledgebase.components.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * The default modifier supplies the full width and padding, so a caller that passes its own
 * modifier loses both. Because clickable is chained after that padding, only the padded inner area
 * responds to taps.
 */
@Composable
fun ArticleNavigationItem(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = VallelixTheme.spacing.spacingLg,
            vertical = VallelixTheme.spacing.spacingMd,
        ),
    page: CustomPageTileUiModel,
    onClick: (String) -> Unit = {},
) {
    Row(
        modifier = modifier.clickable { onClick(page.eid) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
    ) {
        // Color.Unspecified keeps the drawable's own colors rather than tinting it with the
        // current content color.
        Icon(
            modifier = Modifier.size(25.dp),
            painter = painterResource(R.drawable.ic_page),
            contentDescription = "article icon",
            tint = Color.Unspecified,
        )

        // Titles longer than the row width, such as the preview's, end in an ellipsis instead of
        // wrapping, so every row keeps one line of height.
        Text(
            text = page.title,
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
fun ArticleNavigationItemPreview() {
    VallelixPreviewTheme {
        // Only eid and title are read by the row, so the remaining fields hold empty strings,
        // nulls and an UNKNOWN type.
        ArticleNavigationItem(
            page = CustomPageTileUiModel(
                eid = "customPageEid",
                title = "Network updates (North, South, East, West) ",
                body = "",
                headerImageUrl = null,
                mentions = emptyList(),
                type = MessageModel.Type.UNKNOWN,
                permissions = "",
                category = null,
                parentCategory = null,
                creatorEid = "",
                createdAt = "",
                creatorName = "",
                modifierEid = null,
                modifiedAt = null,
                modifierName = null,
                lastModifiedDetails = "",
            ),
        )
    }
}
