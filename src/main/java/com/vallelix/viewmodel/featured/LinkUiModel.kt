/*
 * Display data for one URL entry on the featured screen.
 */
package com.vallelix.viewmodel.featured

data class LinkUiModel(
    val linkId: Long,
    val title: String,
    val url: String
)
