/*
 * Answers a resize prompt with one flag that covers every listed image URI.
 */
package com.vallelix.util.uiactions

data class OnRespondToImageResize(
    val imageUris: List<String>,
    val shouldResize: Boolean
) : ComposerUiAction
