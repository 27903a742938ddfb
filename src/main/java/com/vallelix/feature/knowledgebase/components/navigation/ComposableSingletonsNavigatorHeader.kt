package com.vallelix.feature.knowledgebase.components.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.vallelix.ui.compose.theme.VallelixTheme

/**
 * Suppressed for the same naming lint rule; closeIcon repeats the close icon that NavigatorHeader
 * draws itself.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsNavigatorHeader {
    /**
     * Tint and the "Close" description match the IconButton icon in NavigatorHeader, so both
     * render alike.
     */
    var closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = VallelixTheme.colorScheme.fgQuinary,
        )
    }
}
