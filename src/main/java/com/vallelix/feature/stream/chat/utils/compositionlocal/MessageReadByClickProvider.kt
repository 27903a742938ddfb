package com.vallelix.feature.stream.chat.utils.compositionlocal

import androidx.compose.runtime.compositionLocalOf

/**
 * Composition local for an optional read-by click handler, null by default.
 */
val LocalOnReadByClickHandler = compositionLocalOf<(() -> Unit)?> { null }
