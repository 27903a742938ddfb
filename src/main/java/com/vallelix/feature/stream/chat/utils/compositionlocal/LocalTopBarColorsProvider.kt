package com.vallelix.feature.stream.chat.utils.compositionlocal

import androidx.compose.runtime.compositionLocalOf

/**
 * Composition local for an optional top bar color override, null by default.
 */
val LocalTopBarColorsOverride = compositionLocalOf<TopBarColorsOverride?> { null }
