/*
 * Draws a tappable knowledge-base header row with a category avatar, a bold title with an optional
 * dropdown icon, and an optional smaller subtitle. A boolean flow from LocalAppConfig, collected
 * as Compose state, decides whether the subtitle sits above or below the title. Title and Subtitle
 * are private building blocks used only by KnowledgeBaseNavigator. The two previews render it with
 * and without the dropdown icon.
 */
package com.vallelix.feature.knowledgebase.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelix.feature.knowledgebase.components.navigation.CategoryAvatar
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.FontIconCode
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAppConfig

import nl.vallelix.libema.R

/**
 * The padding default comes from theme spacing. Callers can override it per screen without
 * touching the row's other styling.
 */
@Composable
fun KnowledgeBaseNavigator(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        horizontal = VallelixTheme.spacing.spacingXl,
        vertical = VallelixTheme.spacing.spacingLg
    ),
    title: String,
    categoryName: String? = null,
    icon: FontIconCode,
    subtitle: String?,
    hasDropdown: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The flow starts as false, so the first frames use the title-first order. If the flag later
    // emits true, the column recomposes and the order switches.
    val state = LocalAppConfig.current.isKnowledgeBaseNewNavigatorEnabled().collectAsState(initial = false)
    // The clickable modifier is added only when onClick is non-null, so a null onClick gives no
    // ripple or click semantics. Because clickable comes before padding in the chain, the padded
    // area also reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer keeps a fixed spacingLg gap between the avatar and the text column, whichever
        // text order is shown.
        CategoryAvatar(icon = icon)
        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The new navigator shows the subtitle above the title
            if (state.value) {
                // A null subtitle draws nothing, so the column holds only the title in either
                // branch.
                subtitle?.let { Subtitle(subtitle) }

                Title(title, hasDropdown)
            } else {
                Title(title, hasDropdown)

                subtitle?.let { Subtitle(subtitle) }
            }
        }
    }
}

@Composable
private fun Title(title: String, hasDropdown: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = VallelixTheme.typography.textMdSemibold.copy(fontWeight = FontWeight.Bold),
            color = VallelixTheme.colorScheme.textPrimary
        )
        // The 16dp selector icon follows the title text in the same row and is vertically centred
        // with it. With hasDropdown false, the text stands alone.
        if (hasDropdown) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_selector_vertical_knowledge_base),
                contentDescription = "Dropdown",
                tint = VallelixTheme.colorScheme.fgQuarterary
            )
        }
    }
}

@Composable
private fun Subtitle(title: String) {
    // The parameter is named title but holds the subtitle text. It is drawn in the extra-small
    // regular style with the tertiary text colour.
    Text(
        text = title,
        style = VallelixTheme.typography.textXsRegular,
        color = VallelixTheme.colorScheme.textTertiary
    )
}

@Composable
@Preview
private fun NavigatorViewPreview() = VallelixPreviewTheme {
    KnowledgeBaseNavigator(
        modifier = Modifier.background(color = VallelixTheme.colorScheme.bgPrimary),
        title = "Navigation",
        categoryName = "Nav",
        icon = FontIconCode(unicode = ""),
        subtitle = null,
        hasDropdown = true,
        onClick = {}
    )
}

@Composable
@Preview
private fun NavigationToHomePreview() = VallelixPreviewTheme {
    // This preview matches NavigatorViewPreview except that hasDropdown is false, so it shows the
    // title without the selector icon.
    KnowledgeBaseNavigator(
        modifier = Modifier.background(color = VallelixTheme.colorScheme.bgPrimary),
        title = "Navigation",
        categoryName = "Nav",
        icon = FontIconCode(unicode = ""),
        subtitle = null,
        hasDropdown = false,
        onClick = {}
    )
}
