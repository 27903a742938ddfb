/*
 * Carries a file's URL, name, MIME type and network id as one immutable NavigateTo value.
 */
package com.vallelix.ui.navigation

data class NavigateToFilePreview(
    val fileUrl: String,
    val fileName: String,
    val mimeType: String,
    val networkEid: String,
) : NavigateTo
