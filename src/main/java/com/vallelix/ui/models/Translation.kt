/*
 * Translated text: a required body, an optional title, and an HTML flag that defaults to false.
 */
package com.vallelix.ui.models

data class Translation(
    val body: String,
    val title: String? = null,
    val isHtml: Boolean = false,
)
