/*
 * Pairs a list of image URI strings with an invalid-image count.
 */
package com.vallelix.feature.uploads

data class ShowResizeImageConfirmation(
    val imageUris: List<String>,
    val invalidImagesCount: Int
)
