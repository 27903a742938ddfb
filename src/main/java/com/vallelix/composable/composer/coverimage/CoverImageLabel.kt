/*
 * Holds whether a cover image label is shown and its text.
 */
package com.vallelix.composable.composer.coverimage

data class CoverImageLabel(
    val isVisible: Boolean,
    val text: String,
)
