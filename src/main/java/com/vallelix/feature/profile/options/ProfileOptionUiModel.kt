/*
 * Holds what the UI needs to show one profile option: its type, icon resource, label, optional
 * description and an optional confirmation dialog with its own type and button texts.
 */
package com.vallelix.feature.profile.options

import com.vallelix.feature.profile.composables.topbar.ProfileOptionType

data class ProfileOptionUiModel(
    val type: ProfileOptionType,
    val iconRes: Int,
    val text: String,
    val description: String? = null,
    val confirmation: Confirmation? = null,
    val isTerminalOption: Boolean = false,
) {
    data class Confirmation(
        val type: ProfileOptionType,
        val title: String,
        val body: String,
        val confirmButtonText: String,
        val cancelButtonText: String,
    )
}
