/*
 * Composition local for Stream's ChatComponentFactory; it has no default, so reading it without a
 * provider throws IllegalStateException.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import io.getstream.chat.android.compose.ui.theme.ChatComponentFactory as StreamComponentFactory

val LocalStreamComponentFactory = staticCompositionLocalOf<StreamComponentFactory> {
    throw IllegalStateException("No StreamComponentFactory provided")
}
