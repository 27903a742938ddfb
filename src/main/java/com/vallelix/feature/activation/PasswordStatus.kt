/*
 * Describes how a password strength indicator is shown: texts, color, visibility and strength
 * level.
 */
package com.vallelix.feature.activation

import com.vallelix.extensions.empty

data class PasswordStatus(
    val title: String = String.empty(),
    val description: String = String.empty(),
    val color: Int,
    val visibility: Boolean,
    val strength: Int
)
