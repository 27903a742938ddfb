/*
 * Tints this drawable with the given color through DrawableCompat.
 */
package com.vallelix.extensions

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.setTintCompat(
    color: Int
) = DrawableCompat.setTint(this, color)
