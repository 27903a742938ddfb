package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Null when no ChatClient is provided, so readers must handle absence.
 */
@Suppress("ktlint")
val LocalChatClientProvider = staticCompositionLocalOf<ChatClient?> { null }
