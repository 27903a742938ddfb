/*
 * Exposes a single fixed alpha of 0.7 through a getter.
 */
package com.vallelix.util

object UiAlpha {
    val bgOverlayAlpha: Float
        get() = .7f
}
