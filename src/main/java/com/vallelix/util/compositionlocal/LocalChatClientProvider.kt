/*
 * Holds an optional Stream ChatClient; it is null when unprovided, so readers must handle its
 * absence.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import io.getstream.chat.android.client.ChatClient

@Suppress("ktlint")
val LocalChatClientProvider = staticCompositionLocalOf<ChatClient?> { null }
