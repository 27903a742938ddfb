// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.util.adaptivelayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

object AdaptiveLayoutInfo {
    /** Whether the window is narrow enough for one pane (under 600dp wide). */
    @Composable
    fun singlePaneWindow(): Boolean = LocalConfiguration.current.screenWidthDp < 600
}
