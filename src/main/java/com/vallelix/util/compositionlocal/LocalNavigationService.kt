/*
 * Composition local for NavigationService with no default; reading it outside a provider throws
 * IllegalStateException.
 */
package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import com.vallelix.service.NavigationService

val LocalNavigationService = staticCompositionLocalOf<NavigationService> {
    throw IllegalStateException("No LocalNavigationService provided")
}
