package com.vallelix.ui.models

import com.vallelix.util.FontAwesome
import kotlinx.serialization.Serializable

/**
 * Serializable, so it can be encoded; when iconFontRes is absent it defaults to the vallelix icon
 * font.
 */
@Serializable
data class FontIconCode(
    val unicode: String,
    val iconFontRes: Int = FontAwesome.Companion.IconFontRes.vallelix
)
