/*
 * Holds a manual title and body, either of which may be null.
 */
package com.vallelix.usecase.translation.page

internal data class PageTranslation(
    val title: String?,
    val body: String?,
)
