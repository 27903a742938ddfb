package com.vallelix.composable.banner.expandable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vallelix.ui.compose.theme.VallelixTheme

/**
 * Collections of default parameters used in the `ExpandableBanner` composable.
 *
 * These defaults define default color scheme and configuration settings,
 * and provide an easy way to customize banner appearance and functionality
 * when instantiating an `ExpandableBanner`.
 */
public object ExpandableBannerDefaults {
    /**
     * Creates a default [ExpandableBannerColors] object to customize the colors
     * of an `ExpandableBanner`.
     *
     * This allows fine-grained control over the banner's visual elements, such as text,
     * icons, and container background. Default colors are provided based on the
     * application's theme.
     *
     * Example usage:
     * ```
     * val colors = ExpandableBannerDefaults.colors(
     *     containerColor = VallelixTheme.colorScheme.bgSecondaryAlt,
     *     titleTextColor = VallelixTheme.colorScheme.textSecondary,
     *     bodyTextColor = VallelixTheme.colorScheme.textSecondary,
     *     iconColor = VallelixTheme.colorScheme.fgQuarterary
     * )
     * ```
     *
     * @param containerColor The background color of the `ExpandableBanner`.
     *   Defaults to `VallelixTheme.colorScheme.bgSecondaryAlt`.
     * @param titleTextColor The color used for the title text.
     *   Defaults to `VallelixTheme.colorScheme.textSecondary`.
     * @param bodyTextColor The color used for the body text.
     *   Defaults to `VallelixTheme.colorScheme.textSecondary`.
     * @param iconColor The color applied to the icon displayed in the `ExpandableBanner`.
     *   Defaults to `VallelixTheme.colorScheme.fgQuarterary`.
     * @param arrowIconColor The color of the collapse/expand arrow icon.
     *   Defaults to `VallelixTheme.colorScheme.utilityGray600`.
     *
     * @return An [ExpandableBannerColors] object containing the specified or default colors.
     */
    @Composable
    public fun colors(
        containerColor: Color = VallelixTheme.colorScheme.bgSecondaryAlt,
        titleTextColor: Color = VallelixTheme.colorScheme.textSecondary,
        bodyTextColor: Color = VallelixTheme.colorScheme.textSecondary,
        iconColor: Color = VallelixTheme.colorScheme.fgQuarterary,
        arrowIconColor: Color = VallelixTheme.colorScheme.utilityGray600,
    ): ExpandableBannerColors {
        // Theme-backed defaults are read from VallelixTheme at the call site, so this function must
        // be called inside a composition under VallelixTheme; each default follows the theme
        // current at that point and changes with it on recomposition.
        return ExpandableBannerColors(
            containerColor = containerColor,
            titleTextColor = titleTextColor,
            bodyTextColor = bodyTextColor,
            iconColor = iconColor,
            arrowIconColor = arrowIconColor,
        )
    }

    /**
     * Creates a default [ExpandableBannerConfig] object for configuring the behavior
     * and layout of an `ExpandableBanner`.
     *
     * This configuration allows customization of the button arrangement within the banner
     * and whether they should be exposed in a collapsed state.
     *
     * Example usage:
     * ```
     * val config = ExpandableBannerDefaults.config(
     *     buttonArrangement = BannerButtonArrangement.Horizontal,
     *     isExposedButtons = true
     * )
     * ```
     *
     * @param buttonArrangement Determines the layout of the buttons within the banner.
     *   Defaults to `BannerButtonArrangement.Horizontal`.
     * @param isExposedButtons Indicates whether the buttons are visible when the banner is collapsed.
     *   Defaults to `false`.
     *
     * @return An [ExpandableBannerConfig] object containing the specified or default configuration.
     */
    public fun config(
        buttonArrangement: BannerButtonArrangement = BannerButtonArrangement.Horizontal,
        isExposedButtons: Boolean = false,
    ): ExpandableBannerConfig {
        // Unlike colors(), this reads no theme values and is not composable, so it can be called
        // outside composition, for example when building a config once and passing it down. With
        // no arguments it gives Horizontal buttons that are hidden while the banner is collapsed.
        return ExpandableBannerConfig(
            buttonArrangement = buttonArrangement,
            isExposedButtons = isExposedButtons,
        )
    }
}
