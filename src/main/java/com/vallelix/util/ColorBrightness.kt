/*
 * Three brightness classes, produced and consumed by ColorUtil's brightness helpers.
 */
package com.vallelix.util

@Suppress("MagicNumber")
enum class ColorBrightness {
    LIGHT,
    NEUTRAL,
    DARK
}
