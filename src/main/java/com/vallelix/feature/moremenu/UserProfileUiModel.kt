/*
 * Holds the profile header fields the more-menu screen shows; only the default header background
 * and pronouns may be null.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.domain.PronounsModel

data class UserProfileUiModel(
    val headerBackgroundUrl: String,
    val defaultHeaderBackgroundUrl: String?,
    val avatarUrl: String,
    val fullName: String,
    val pronouns: PronounsModel?,
    val jobTitle: String,
    val networkName: String
)
