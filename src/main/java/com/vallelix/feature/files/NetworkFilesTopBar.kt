/*
 * Draws the files screen header: a brand-colored box with a faint vertical gradient overlay,
 * holding a secondary top bar and a row of filter chips built from the FilesFilter entries. The
 * caller supplies the selected filter and all callbacks, so the bar keeps no selection state of
 * its own. A chip tap only reports the new filter upward, and the caller must pass it back as
 * filter for the highlight to move. The two private lookups below supply each chip's icon and
 * label.
 */
package com.vallelix.feature.files

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.topbar.SecondaryTopBar
import com.vallelix.composable.topbarfilters.TopBarFilterDefaults
import com.vallelix.composable.topbarfilters.TopBarFilterItem
import com.vallelix.composable.topbarfilters.TopBarFilters
import com.vallelix.feature.feed.GRADIENT_END_COLOR
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ColorUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import kotlin.Triple
import nl.vallelix.libema.R

@Composable
fun NetworkFilesTopBar(
    showOrganizations: Boolean,
    filter: FilesFilter?,
    onFilterSelected: (FilesFilter) -> Unit = {},
    onBackClick: () -> Unit = {},
    onActionClick: () -> Unit = {}
) {
    val bgBrand = VallelixTheme.colorScheme.bgBrandSecondarySolid
    // ColorUtil picks the foreground color from the background's ARGB value. It is remembered per
    // bgBrand, so it is recomputed only when the theme's brand color changes.
    val contentColor = remember(bgBrand) {
        mutableStateOf(Color(ColorUtil.getForegroundForColor(bgBrand.toArgb())))
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgBrand),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize makes the overlay cover the box exactly without adding to its measured
        // size. At alpha 0.12 the gradient only tints the solid brand background underneath.
        Spacer(
            modifier = Modifier.matchParentSize().background(
                Brush.verticalGradient(
                    listOf(bgBrand, GRADIENT_END_COLOR)
                ),
                alpha = 0.12f
            )
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The transparent container lets the brand background and gradient show through, and
            // the remembered content color keeps the bar's content readable on them.
            SecondaryTopBar(Color.Transparent, contentColor.value, onBackClick, onActionClick)
            // ORGANIZATIONS is dropped unless showOrganizations is true, so with false, as in the
            // preview, three chips remain in declaration order. A null filter leaves every chip
            // unselected. Tapping the already-selected chip is ignored, so onFilterSelected fires
            // only on a real change.
            TopBarFilters(
                modifier = Modifier.fillMaxWidth(),
                items = FilesFilter.entries
                    .filter { showOrganizations || it != FilesFilter.ORGANIZATIONS }
                    .map { Triple(it, getFilterIcon(it), getFilterLabel(it)) }
                    .map { (filterValue, icon, label) ->
                        TopBarFilterItem.FilterChipItem(
                            id = filterValue.name,
                            icon = icon,
                            label = label,
                            isSelected = filter == filterValue,
                            onClick = { if (filter != filterValue) onFilterSelected(filterValue) },
                            contentDescription = label
                        )
                    },
                colors = TopBarFilterDefaults.colors(
                    selectedBackgroundColor = VallelixTheme.colorScheme.bgBrandPrimarySolid,
                    parentContainerColor = bgBrand
                ),
                contentPadding = PaddingValues(
                    start = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingLg,
                    bottom = VallelixTheme.spacing.spacingLg
                )
            )
        }
    }
}

/**
 * Both lookups are exhaustive when expressions with no else branch, so a new FilesFilter entry
 * will not compile until it gets an icon here and a label below.
 */
@Composable
private fun getFilterIcon(filter: FilesFilter): Painter = when (filter) {
    FilesFilter.RECENT -> painterResource(id = R.drawable.ic_clock_rewind)
    FilesFilter.NETWORK -> painterResource(id = R.drawable.ic_building_05)
    FilesFilter.GROUPS -> painterResource(id = R.drawable.ic_rows)
    FilesFilter.ORGANIZATIONS -> painterResource(id = R.drawable.ic_star)
}

@Composable
private fun getFilterLabel(filter: FilesFilter): String = when (filter) {
    FilesFilter.RECENT -> stringResource(R.string.RECENT)
    FilesFilter.NETWORK -> stringResource(R.string.NETWORK)
    FilesFilter.GROUPS -> stringResource(R.string.GROUPS)
    FilesFilter.ORGANIZATIONS -> stringResource(R.string.ORGANIZATIONS)
}

/**
 * Renders the three-chip state: organizations hidden and RECENT selected.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        NetworkFilesTopBar(false, FilesFilter.RECENT)
    }
}
