package com.vallelix.composable.banner.expandable

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Holds color setup used in the expandable banner.
 *
 * Use this class to specify colors for different elements of the expandable banner,
 * such as the background, text, icon, and arrow components.
 *
 * Example usage:
 * ```
 * ExpandableBannerColors(
 *     containerColor = VallelixTheme.colorScheme.bgSecondaryAlt,
 *     titleTextColor = Color.Black,
 *     bodyTextColor = Color.Gray,
 *     iconColor = Color.Blue,
 *     arrowIconColor = Color.Red
 * )
 * ```
 *
 * @property containerColor The background color of the banner container.
 *   This defines the overall color of the banner block.
 * @property titleTextColor The color of the title text in the banner.
 *   This color is applied only to the title text.
 * @property bodyTextColor The color of the body text in the banner.
 *   This color is applied only to the body text.
 * @property iconColor The color of the banner icon.
 *   This color is applied to the graphical icon displayed at the start of the banner.
 * @property arrowIconColor The color of the collapse/expand arrow icon in the banner.
 *   This color is applied to the arrow button that toggles between expanded and collapsed states.
 */
@Immutable
public data class ExpandableBannerColors(
    val containerColor: Color,
    val titleTextColor: Color,
    val bodyTextColor: Color,
    val iconColor: Color,
    val arrowIconColor: Color,
)
