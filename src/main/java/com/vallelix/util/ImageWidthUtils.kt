package com.vallelix.util

private const val LOW_DATA_MODE_WIDTH_DIVIDER = 2

/**
 * Width in pixels to request an image at: the full screen width, or half of it when low data mode
 * is on.
 */
fun getImageWidthForLowDataMode(screenWidth: Int, isLowDataModeEnabled: Boolean): Int =
    if (isLowDataModeEnabled) screenWidth / LOW_DATA_MODE_WIDTH_DIVIDER else screenWidth
