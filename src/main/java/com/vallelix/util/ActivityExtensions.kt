package com.vallelix.util

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import com.vallelix.util.compositionlocal.StatusBarStyle

/**
 * Sets the status bar icon color based on the provided [statusBarStyle] and [isSystemInDarkTheme].
 * @param windowInsetsController The [WindowInsetsControllerCompat] to update.
 * @param statusBarStyle The desired [StatusBarStyle] for the status bar icons.
 * @param isSystemInDarkTheme A boolean indicating if the system is currently in dark mode.
 */
internal fun Activity.setStatusBarStyle(
    windowInsetsController: WindowInsetsControllerCompat,
    statusBarStyle: StatusBarStyle,
    isSystemInDarkTheme: Boolean
) {
    // isAppearanceLightStatusBars = true means dark icons, suited to a light background.
    windowInsetsController.isAppearanceLightStatusBars = when (statusBarStyle) {
        StatusBarStyle.LIGHT -> true
        // Light-appearance status bars draw dark icons, so dark icons are used in light mode and
        // light icons in dark mode.
        StatusBarStyle.LIGHT_ADAPTIVE -> !isSystemInDarkTheme // use light icons in dark mode
        StatusBarStyle.DARK -> false
    }
}
