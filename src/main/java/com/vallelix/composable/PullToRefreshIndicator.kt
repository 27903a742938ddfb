/*
 * Draws the Material pull-to-refresh indicator from the given state and refreshing flag, recolored
 * with the theme's container and brand colors.
 */
package com.vallelix.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.vallelix.ui.compose.theme.VallelixTheme

@Composable
fun BoxScope.PullToRefreshIndicator(state: PullToRefreshState, isRefreshing: Boolean) {
    PullToRefreshDefaults.Indicator(
        state = state,
        isRefreshing = isRefreshing,
        modifier = Modifier.align(Alignment.TopCenter),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
        color = VallelixTheme.colorScheme.utilityBrandPrimary500
    )
}
