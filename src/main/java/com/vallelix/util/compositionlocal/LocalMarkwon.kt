/*
 * Optional Markwon instance for rendering markdown; null unless a provider supplies one.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import io.noties.markwon.Markwon

val LocalMarkwon = staticCompositionLocalOf<Markwon?> { null }
