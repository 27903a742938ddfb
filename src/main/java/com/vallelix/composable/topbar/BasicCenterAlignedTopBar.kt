/*
 * Draws a full-width top bar with a title centered between a leading navigation slot and a
 * trailing actions slot. The Surface paints the container color behind the Row, which applies the
 * caller's modifier, then the top app bar window insets, then horizontal padding. The title box
 * takes all leftover width, so the title is centered only when both side slots have equal width.
 */
package com.vallelix.composable.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Shows a back button unless a navigationIcon is given; onBackClick defaults to a no-op, so omitting it leaves a button that
 * does nothing.
 */
@Composable
fun BasicCenterAlignedTopBar(
    modifier: Modifier = Modifier,
    containerColor: Color = VallelixTheme.colorScheme.bgPrimaryAlt,
    title: @Composable () -> Unit = {},
    actions: @Composable (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    onBackClick: () -> Unit = {}
) {
    Surface(
        color = containerColor
    ) {
        // The caller's modifier goes on the Row, not the Surface, so any padding it adds stays
        // inside the colored background.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .windowInsetsPadding(TopAppBarDefaults.windowInsets)
                .padding(horizontal = UiSize.topAppBarHorizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            content = {
                if (navigationIcon != null) navigationIcon() else NavigationBackButton(onClick = onBackClick)
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) { title() }
                if (actions != null) {
                    // The title box centers only within the width left between the slots, so
                    // unequal slots shift the title: with a 48dp navigation slot and 96dp of
                    // actions, it sits 24dp left of the bar's center.
                    actions()
                } else {
                    // Keeps the title centered when there are no actions
                    Spacer(Modifier.defaultMinSize(minWidth = LocalMinimumInteractiveComponentSize.current))
                }
            }
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // No navigation icon or actions are passed, so the preview shows the default back button and
    // the trailing spacer.
    VallelixPreviewTheme { BasicCenterAlignedTopBar(title = { Text("Title") }) }
}
