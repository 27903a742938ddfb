package com.vallelix.composable.richtext

/**
 * Separate interface for image click handling
 */
interface ImageClickHandler {
    fun onImageClick(fileEid: String, src: String)
}
