package com.vallelix.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource

import com.vallelix.util.NetworkColors

import nl.vallelix.libema.R

/**
 * Utility class for accessing network colors in Jetpack Compose.
 * Provides preview-friendly access with fallback to sample colors.
 */
object NetworkColorsComposableUtils {

    /**
     * Returns the toolbar background color.
     * In preview mode, returns a sample color from resources.
     */
    @Composable
    fun getToolbarBgColor(): Color {
        // Previews cannot reach NetworkColors at runtime, so resource colors stand in whenever
        // LocalInspectionMode is true.
        return if (isPreviewMode()) {
            colorResource(id = R.color.toolbar_background_sample)
        } else {
            Color(NetworkColors.getInstance().toolbarBgColor)
        }
    }

    /**
     * Returns the accent color for white backgrounds.
     * In preview mode, returns a sample color from resources.
     */
    @Composable
    fun getAccentColorForWhiteBackground(): Color {
        return if (isPreviewMode()) {
            // Preview uses the toolbar background sample here, not a separate accent sample.
            colorResource(id = R.color.toolbar_background_sample)
        } else {
            Color(NetworkColors.getInstance().accentColorForWhiteBackground)
        }
    }

    /**
     * Returns the toolbar foreground color.
     * In preview mode, returns a sample color from resources.
     */
    @Composable
    fun getToolbarFgColor(): Color {
        return if (isPreviewMode()) {
            colorResource(id = R.color.toolbar_foreground_sample)
        } else {
            Color(NetworkColors.getInstance().toolbarFgColor)
        }
    }

    /**
     * Returns the link color.
     * In preview mode, returns a sample color from resources.
     */
    @Composable
    fun getLinkColor(): Color {
        return if (isPreviewMode()) {
            colorResource(id = R.color.linkColor)
        } else {
            Color(NetworkColors.getInstance().networkLinkColor)
        }
    }

    /**
     * Returns the button color.
     * In preview mode, returns a sample color from resources.
     */
    @Composable
    fun getButtonColor(): Color {
        return if (isPreviewMode()) {
            colorResource(id = R.color.buttonPrimary)
        } else {
            Color(NetworkColors.getInstance().networkButtonColor)
        }
    }

    /**
     * Returns true if composable is rendered in IDE preview mode.
     */
    @Composable
    fun isPreviewMode(): Boolean = LocalInspectionMode.current

    /** The toolbar background color, as [getToolbarBgColor]. */
    val toolbarBgColor: Color
        @JvmName("toolbarBgColor") @Composable get() = getToolbarBgColor()

    /** The toolbar foreground color, as [getToolbarFgColor]. */
    val toolbarFgColor: Color
        @JvmName("toolbarFgColor") @Composable get() = getToolbarFgColor()

    /** Whether the composable is rendered in IDE preview mode, as [isPreviewMode]. */
    val isPreviewMode: Boolean
        @JvmName("isInPreviewMode") @Composable get() = isPreviewMode()
}
