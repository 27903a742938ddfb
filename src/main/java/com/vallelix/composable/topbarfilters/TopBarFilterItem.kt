package com.vallelix.composable.topbarfilters

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * A sealed class representing an item that can be displayed in the [TopBarFilters] component.
 * Each item must have a unique [id] and an [onClick] handler.
 */
sealed class TopBarFilterItem {
    /**
     * Must be unique among the items shown together, since it is the only field all item kinds
     * share for telling them apart.
     */
    abstract val id: String

    /**
     * Every item kind is clickable, so a handler is required even where the chip only opens
     * dropdown content or has nothing to do.
     */
    abstract val onClick: () -> Unit

    /**
     * Represents a chip with only an icon and optional dropdown content.
     *
     * @param id A unique identifier for the item.
     * @param icon The icon to be displayed in the chip.
     * @param onClick Callback when the chip is clicked.
     * @param contentDescription The accessibility description for the icon.
     * @param dropdownContent Optional composable content to display in a dropdown menu.
     */
    data class IconChipItem(
        override val id: String,
        val icon: Painter,
        override val onClick: () -> Unit,
        val contentDescription: String? = null,
        val dropdownContent: (@Composable ColumnScope.() -> Unit)? = null,
    ) : TopBarFilterItem()

    /**
     * Represents a chip with both a label and an icon.
     *
     * @param id A unique identifier for the item.
     * @param icon The icon to be displayed in the chip.
     * @param label The text label to be displayed in the chip.
     * @param isSelected Whether the chip is in a selected state.
     * @param onClick Callback when the chip is clicked.
     * @param contentDescription The accessibility description for the icon.
     */
    data class FilterChipItem(
        override val id: String,
        val icon: Painter,
        val label: String,
        val isSelected: Boolean = false,
        override val onClick: () -> Unit,
        val contentDescription: String? = null,
    ) : TopBarFilterItem()

    /**
     * Represents a chip that only displays text.
     *
     * @param id A unique identifier for the item.
     * @param text The text to be displayed in the chip.
     * @param contentDescription The accessibility description for the text.
     * @param onClick Callback when the chip is clicked.
     */
    data class TextItem(
        override val id: String,
        val text: String,
        val contentDescription: String? = null,
        override val onClick: () -> Unit,
    ) : TopBarFilterItem()
}
