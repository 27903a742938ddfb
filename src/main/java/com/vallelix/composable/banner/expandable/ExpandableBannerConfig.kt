package com.vallelix.composable.banner.expandable

import androidx.compose.runtime.Immutable

/**
 * Represents the configuration for an expandable banner.
 *
 * This immutable data class defines the layout and behavior of buttons displayed within an expandable banner.
 * It includes the arrangement style for buttons and whether they should be exposed when the banner is collapsed.
 *
 * Example usage:
 * ```
 * ExpandableBannerConfig(
 *     buttonArrangement = BannerButtonArrangement.Horizontal,
 *     isExposedButtons = true
 * )
 * ```
 *
 * @property buttonArrangement Defines the arrangement of buttons in the banner.
 *   - `BannerButtonArrangement.Horizontal`: Buttons are displayed in a single horizontal row.
 *   - `BannerButtonArrangement.HorizontalFullWidth`: Buttons are distributed evenly across the banner's width in a horizontal row.
 *   - `BannerButtonArrangement.VerticalFullWidth`: Buttons are stacked vertically, each occupying the full width of the banner.
 * @property isExposedButtons Determines whether the buttons are visible in the collapsed state.
 *   - `true`: The buttons remain visible even when the banner is collapsed.
 *   - `false`: The buttons are hidden when the banner is collapsed.
 */
@Immutable
public data class ExpandableBannerConfig(
    val buttonArrangement: BannerButtonArrangement,
    val isExposedButtons: Boolean,
)
