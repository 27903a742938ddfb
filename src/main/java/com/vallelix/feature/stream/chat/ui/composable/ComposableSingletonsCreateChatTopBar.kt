/*
 * Holds one composable lambda rendering CreateChatTopBar with a trailing callback that does
 * nothing.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.runtime.Composable

@Suppress("ClassName")
object `ComposableSingletons$CreateChatTopBarKt` {
    internal val `lambda$-1745476274`: @Composable () -> Unit = {
        CreateChatTopBar {}
    }
}
