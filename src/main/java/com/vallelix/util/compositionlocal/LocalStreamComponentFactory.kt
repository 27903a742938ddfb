package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * No default; reading it without a provider throws IllegalStateException.
 */
val LocalStreamComponentFactory = staticCompositionLocalOf<StreamComponentFactory> {
    throw IllegalStateException("No StreamComponentFactory provided")
}
