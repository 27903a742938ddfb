/*
 * Holds one composable lambda that draws ChatListEmptyContent inside a full-width Box painted with
 * the theme's primary background colour and aligned to the top start.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelix.ui.compose.theme.VallelixTheme

@Suppress("ClassName")
object `ComposableSingletons$ChatListEmptyContentKt` {
    /**
     * Kept as a value on an object, so every reference gets this same lambda instance.
     */
    internal val `lambda$-1414980307`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(color = VallelixTheme.colorScheme.bgPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            ChatListEmptyContent()
        }
    }
}
