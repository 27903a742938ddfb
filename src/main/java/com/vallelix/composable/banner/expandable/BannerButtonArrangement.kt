package com.vallelix.composable.banner.expandable

/**
 * Enum class representing the arrangement of banner buttons.
 */
public enum class BannerButtonArrangement {
    /**
     * Buttons are arranged horizontally, adjusting their width to fit the content.
     */
    Horizontal,

    /**
     * Buttons are arranged horizontally, but each button takes up equal available width.
     */
    HorizontalFullWidth,

    /**
     * Each button is displayed on its own row, with each button taking up the full width of the container.
     */
    VerticalFullWidth,
}
