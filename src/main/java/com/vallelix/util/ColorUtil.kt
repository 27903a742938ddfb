/*
 * Classifies, adjusts, formats and parses colors in both Android int and Compose Color forms.
 * getColorBrightness computes relative luminance and sorts it into a ColorBrightness. The light
 * and dark tests, the foreground choice and the adaptive color all rely on that result. The other
 * helpers scale HSV value, add clamped RGB deltas, format as hex, parse with a fallback, and add
 * premultiplied channels.
 */
package com.vallelix.util

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import kotlin.math.pow

@Suppress("MagicNumber", "TooManyFunctions")
object ColorUtil {
    /**
     * Classifies the color by its relative luminance.
     * */
    @JvmStatic
    fun getColorBrightness(color: Int): ColorBrightness {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Each channel is linearized (c/12.92 at or below 0.03928·255, otherwise
        // ((c+0.055)/1.055)^2.4) and then weighted 0.2126/0.7152/0.0722.
        val redLuminance = (0.2126 * if (red <= 0.03928 * 255) red / 255.0 / 12.92 else ((red / 255.0 + 0.055) / 1.055).pow(2.4)).toDouble()
        val greenLuminance = (0.7152 * if (green <= 0.03928 * 255) green / 255.0 / 12.92 else ((green / 255.0 + 0.055) / 1.055).pow(2.4)).toDouble()
        val blueLuminance = (0.0722 * if (blue <= 0.03928 * 255) blue / 255.0 / 12.92 else ((blue / 255.0 + 0.055) / 1.055).pow(2.4)).toDouble()
        val luminance = redLuminance + greenLuminance + blueLuminance
        // For example, white gives 1.0 and becomes LIGHT, pure green gives 0.7152 and becomes
        // LIGHT, pure red gives 0.2126 and becomes NEUTRAL, and black gives 0 and becomes DARK.
        return when {
            luminance > 0.65 -> ColorBrightness.LIGHT
            luminance < 0.1 -> ColorBrightness.DARK
            else -> ColorBrightness.NEUTRAL
        }
    }

    /**
     * Changes the brightness of the color towards the target brightness.
     * LIGHT moves the brightness 20% closer to full brightness,
     * DARK and NEUTRAL lower the brightness by 20%.*/
    @JvmStatic
    fun alterColorBrightness(targetBrightness: ColorBrightness, color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)

        when (targetBrightness) {
            ColorBrightness.LIGHT -> {
                // Maps value v to 0.8v+0.2, so 0.5 becomes 0.6 and 1.0 stays 1.0.
                hsv[2] = hsv[2] * 0.8f + 0.2f
            }
            // Scales value by 0.8, so 0.5 becomes 0.4 and 0 stays 0.
            ColorBrightness.DARK, ColorBrightness.NEUTRAL -> hsv[2] *= 0.8f
        }
        return Color.HSVToColor(hsv)
    }

    @JvmStatic
    fun brightenToolbarColor(color: Int): Int {
        // Black 0xFF000000, for example, becomes RGB (17, 23, 28), and channels near 255 clamp at
        // 255.
        return adjustColor(color, 17, 23, 28)
    }

    @JvmStatic
    fun adjustColor(color: Int, rDelta: Int, gDelta: Int, bDelta: Int): Int {
        val newRed = (Color.red(color) + rDelta).coerceIn(0, 255)
        val newGreen = (Color.green(color) + gDelta).coerceIn(0, 255)
        val newBlue = (Color.blue(color) + bDelta).coerceIn(0, 255)
        // Alpha is kept unchanged. Only RGB is shifted, and each channel is clamped to 0..255.
        return Color.argb(Color.alpha(color), newRed, newGreen, newBlue)
    }

    fun colorToString(color: ComposeColor): String {
        // Alpha is dropped and channels are truncated, so 0.5·255=127.5 becomes 7F. Orange gives
        // "#FF7F00".
        return String.format("#%02x%02x%02x", (color.red * 255).toInt(), (color.green * 255).toInt(), (color.blue * 255).toInt()).uppercase()
    }

    fun parseColor(color: String?, defaultColor: Int = android.graphics.Color.RED): Int {
        // A null or unparsable string yields defaultColor instead of throwing.
        if (color == null) return defaultColor
        return try {
            android.graphics.Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    fun parseComposeColor(color: String?, defaultColor: ComposeColor = ComposeColor.Red): ComposeColor {
        if (color == null) return defaultColor
        return try {
            // Same fallback rule as parseColor, wrapped in a Compose Color.
            ComposeColor(android.graphics.Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    @JvmStatic
    fun isColorLight(color: Int): Boolean {
        return getColorBrightness(color) == ColorBrightness.LIGHT
    }

    @JvmStatic
    fun isColorLight(color: ComposeColor): Boolean {
        // toArgb converts the Compose color to an sRGB int before classifying it.
        return isColorLight(color.toArgb())
    }

    @JvmStatic
    fun isColorDark(color: Int): Boolean {
        return getColorBrightness(color) == ColorBrightness.DARK
    }

    @JvmStatic
    fun isColorDark(color: ComposeColor): Boolean {
        return isColorDark(color.toArgb())
    }

    fun getForegroundForColor(color: ComposeColor): ComposeColor {
        return ComposeColor(getForegroundForColor(color.toArgb()))
    }

    fun getForegroundForColor(color: Int): Int {
        // Only LIGHT colors get black, so NEUTRAL ones like pure red get white.
        return if (isColorLight(color)) {
            android.graphics.Color.BLACK
        } else {
            android.graphics.Color.WHITE
        }
    }

    fun getAdaptiveColor(color: ComposeColor, backgroundColor: ComposeColor, isDarkMode: Boolean): ComposeColor {
        // A DARK color in dark mode, or a LIGHT one in light mode, is replaced by the foreground
        // for backgroundColor. NEUTRAL colors are always kept.
        val needsContrast = if (isDarkMode) {
            isColorDark(color)
        } else {
            isColorLight(color)
        }
        return if (needsContrast) {
            getForegroundForColor(backgroundColor)
        } else {
            color // color is suitable for background
        }
    }

    fun addWithPreMultipliedAlpha(sourceColor: ComposeColor, destinationColor: ComposeColor): ComposeColor {
        // Only the source channels are multiplied by its alpha before adding. For example, a
        // source with red 1 and alpha 0.5 over a destination with red 0.3 and alpha 1 gives red
        // 0.8 and alpha 1.
        val preMultipliedRedChannel = sourceColor.red * sourceColor.alpha
        val preMultipliedGreenChannel = sourceColor.green * sourceColor.alpha
        val preMultipliedBlueChannel = sourceColor.blue * sourceColor.alpha

        return ComposeColor(
            red = (preMultipliedRedChannel + destinationColor.red).coerceAtMost(1f),
            green = (preMultipliedGreenChannel + destinationColor.green).coerceAtMost(1f),
            blue = (preMultipliedBlueChannel + destinationColor.blue).coerceAtMost(1f),
            alpha = (sourceColor.alpha + destinationColor.alpha).coerceAtMost(1f)
        )
    }
}
