/*
 * Shows a centered placeholder screen for an unfinished task feature: a construction emoji, a
 * title, and a secondary subtitle stacked in one column. It takes no parameters and has no state
 * or callbacks, so its output is the same on every composition. All text styles and the subtitle
 * color come from `VallelixTheme`, so it needs a surrounding theme, as the preview at the end
 * provides.
 */
package com.vallelix.feature.task2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun TaskDevelopmentScreen() {
    // Fills the available space with 24 dp padding and centers the children on both axes, so the
    // group sits in the middle of the screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "🚧",
            style = VallelixTheme.typography.textLgBold,
            textAlign = TextAlign.Center
        )
        // Top padding of 16 dp here and 8 dp below keeps the title further from the emoji than
        // from the subtitle.
        Text(
            text = "Tasks 2.0",
            modifier = Modifier.padding(top = 16.dp),
            style = VallelixTheme.typography.textMdMedium,
            textAlign = TextAlign.Center
        )
        // This is the only line that sets a color; the other two texts use the default content
        // color.
        Text(
            text = "Feature in Development",
            modifier = Modifier.padding(top = 8.dp),
            style = VallelixTheme.typography.textXlRegular,
            color = VallelixTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@ThemePreview
@Composable
private fun TaskDevelopmentScreenPreview() {
    // The preview theme supplies the typography and colors that VallelixTheme reads.
    VallelixPreviewTheme {
        TaskDevelopmentScreen()
    }
}
