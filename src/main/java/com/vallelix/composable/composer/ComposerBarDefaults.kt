/*
 * Builds a ComposerBarConfig from named arguments in which every flag defaults to false, so a
 * caller names only the features it turns on.
 */
package com.vallelix.composable.composer

object ComposerBarDefaults {
    fun config(
        isSupportRichText: Boolean = false,
        isSupportMentions: Boolean = false,
        isSupportGif: Boolean = false
    ) =
        ComposerBarConfig(
            isSupportRichText = isSupportRichText,
            isSupportMentions = isSupportMentions,
            isSupportGif = isSupportGif
        )
}
