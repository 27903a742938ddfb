/*
 * Previews RetryButton in the IDE with a click handler that does nothing.
 */
package com.vallelix.composable.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun RetryButtonPreview() {
    RetryButton(
        onClick = {},
    )
}
