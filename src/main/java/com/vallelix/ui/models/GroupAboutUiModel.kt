/*
 * Holds group summary values; description defaults to an empty string when omitted.
 */
package com.vallelix.ui.models

data class GroupAboutUiModel(
    val description: String = "",
    val numMembers: Int,
    val groupType: String,
    val created: String
)
