package com.vallelix.util.compositionlocal

/**
 * Represents the style of the status bar.
 */
enum class StatusBarStyle {
    LIGHT,

    LIGHT_ADAPTIVE,

    /**
     * Default value of LocalStatusBarStyle when nothing is provided.
     */
    DARK,
}
