/*
 * Wraps preview content in VallelixTheme and supplies a DefaultReactionTypeProviderImpl as
 * LocalReactionTypeProvider, so previews that read that local get a value instead of its throwing
 * default.
 */
package com.vallelix.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.vallelix.module.data.model.domain.reaction.DefaultReactionTypeProviderImpl
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compositionlocal.LocalReactionTypeProvider

@Composable
fun VallelixPreviewTheme(content: @Composable () -> Unit) {
    VallelixTheme {
        CompositionLocalProvider(
            LocalReactionTypeProvider provides DefaultReactionTypeProviderImpl()
        ) {
            content()
        }
    }
}
