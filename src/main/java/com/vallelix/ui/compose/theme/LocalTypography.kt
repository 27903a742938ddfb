/*
 * Exposes the older composables' text styles through a static composition local with a default.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The text styles of the older composables, before VallelixTypography. */
@Immutable
data class LegacyTypography(
    val bodyCopyLarge: TextStyle = TextStyle(fontFamily = inter, fontSize = 16.sp, lineHeight = 24.sp),
)

/**
 * Readers outside any provider get a default LegacyTypography; a change to the provided value
 * recomposes the whole subtree.
 */
val LocalTypography = staticCompositionLocalOf { LegacyTypography() }
