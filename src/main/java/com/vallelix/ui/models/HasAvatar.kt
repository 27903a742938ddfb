package com.vallelix.ui.models

/**
 * The author's avatar url.
 */
interface HasAvatar {
    val authorAvatar: String
}
