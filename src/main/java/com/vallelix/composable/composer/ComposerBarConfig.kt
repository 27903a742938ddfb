/*
 * Carries three booleans, for rich text, mentions and GIF support, as a value-compared data class.
 */
package com.vallelix.composable.composer

data class ComposerBarConfig(
    val isSupportRichText: Boolean,
    val isSupportMentions: Boolean,
    val isSupportGif: Boolean,
)
