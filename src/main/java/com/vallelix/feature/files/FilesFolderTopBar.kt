/*
 * Builds the header of a folder view in the files feature as a column on one background colour. A
 * center-aligned top bar comes first, with an empty title slot, a back action and a search icon
 * button. Below it, ParentFolder shows the folder's large icon, title and optional subtitle, and a
 * full-width 1dp divider closes the header. No state is held; both clicks go straight to the
 * caller's lambdas.
 */
package com.vallelix.feature.files

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.topbar.BasicCenterAlignedTopBar
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun FilesFolderTopBar(
    icon: Painter,
    title: String,
    subtitle: String? = null,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit
) {
    // The column uses the same bgPrimaryAlt colour as the bar's container, so the bar and the
    // folder row below it form one unbroken surface.
    Column(
        modifier = Modifier.background(color = VallelixTheme.colorScheme.bgPrimaryAlt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title slot is left empty because the folder's title is shown larger in the
        // ParentFolder row underneath instead.
        BasicCenterAlignedTopBar(
            containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
            title = { },
            actions = {
                IconButton(onClick = onSearchClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = stringResource(R.string.TOP_BAR_ICON_SEARCH_CONTENT_DESCRIPTION),
                        tint = VallelixTheme.colorScheme.textPrimary
                    )
                }
            },
            onBackClick = onBackClick
        )
        // Placed after the bar and before the divider, so the divider separates the whole header
        // from whatever content follows it.
        ParentFolder(
            icon = icon,
            title = title,
            subtitle = subtitle
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderPrimary
        )
    }
}

/**
 * Private to this file and used only by FilesFolderTopBar, which passes its icon, title and
 * subtitle through unchanged.
 */
@Composable
private fun ParentFolder(
    icon: Painter,
    title: String,
    subtitle: String?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXl)
    ) {
        // The title doubles as the icon's content description, so accessibility services announce
        // the folder name for the icon.
        Icon(
            painter = icon,
            contentDescription = title,
            modifier = Modifier.size(70.dp),
            tint = VallelixTheme.colorScheme.utilityGray400
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            horizontalAlignment = Alignment.Start
        ) {
            // maxLines of 2 caps long folder names, and with the default overflow any further text
            // is clipped.
            Text(
                text = title,
                color = VallelixTheme.colorScheme.textPrimary,
                maxLines = 2,
                style = VallelixTheme.typography.textLgBold
            )
            // The subtitle Text is added only when it is non-null; an empty string still adds a
            // child and its spacedBy gap.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = VallelixTheme.colorScheme.textSecondary,
                    style = VallelixTheme.typography.textXsRegular
                )
            }
        }
    }
}

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
    }
}
