/*
 * Chooses what the profile screen shows when it has no content: the loading skeleton while
 * isLoading is true, otherwise the failure view with a retry action. Both branches route their
 * back action to onNavigateTo with CloseScreen.
 */
package com.vallelix.feature.profile.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

import com.vallelix.ui.navigation.CloseScreen

@Composable
fun ProfileEmptyContent(
    isLoading: Boolean,
    paddingValues: PaddingValues,
    layoutDirection: LayoutDirection,
    onNavigateTo: (CloseScreen) -> Unit,
    onRetry: () -> Unit,
) {
    // The loading branch applies only start, end and bottom padding, so the skeleton can reach the
    // top edge. layoutDirection is needed to resolve start and end. The failed branch below
    // applies all four sides.
    if (isLoading) {
        ProfileLoading(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(layoutDirection),
                    end = paddingValues.calculateEndPadding(layoutDirection),
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            onBackClick = { onNavigateTo(CloseScreen) },
        )
    } else {
        ProfileFailedToLoad(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            onBackClick = { onNavigateTo(CloseScreen) },
            onRetryClick = onRetry,
        )
    }
}
