/*
 * Dynamic composition local for the privacy flag, defaulting to false; a changed value recomposes
 * only its readers.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.compositionLocalOf

val LocalStreamChatUserPrivacyEnabled = compositionLocalOf { false }
