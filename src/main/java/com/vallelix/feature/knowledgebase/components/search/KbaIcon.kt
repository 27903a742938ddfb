package com.vallelix.feature.knowledgebase.components.search

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * A decorative drawable icon of the knowledge base search bar; it has no content description.
 */
@Composable
internal fun KbaIcon(
    @DrawableRes iconId: Int,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(iconId),
        contentDescription = null,
        tint = tint,
        modifier = modifier,
    )
}
