/*
 * Creates an oval GradientDrawable for a bordered circle. A null fill or stroke colour falls back
 * to the NetworkColors toolbar background or foreground colour.
 */
package com.vallelix.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableUtils {

    @JvmStatic
    fun generateBorderedCircleDrawable(
        context: Context,
        fillColor: Int? = null,
        strokeColor: Int? = null,
        strokeWidthInDps: Float = 1f
    ): Drawable {
        val themeColors = NetworkColors.getInstance()
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(fillColor ?: themeColors.toolbarBgColor)
            // The stroke width is converted from dp to whole pixels before it is applied.
            setStroke(
                UiUtils.convertDpsToPixels(context, strokeWidthInDps),
                strokeColor ?: themeColors.toolbarFgColor
            )
        }
    }
}
