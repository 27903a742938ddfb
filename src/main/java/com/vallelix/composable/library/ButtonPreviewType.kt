/*
 * Describes each button variant and size that a preview can render, so a preview provider can
 * enumerate them as plain data values.
 */
package com.vallelix.composable.library

import com.vallelix.composable.button.ButtonSize

sealed class ButtonPreviewType {
    data class PrimaryDefault(val size: ButtonSize) : ButtonPreviewType()
    data class PrimaryWithIcon(val size: ButtonSize) : ButtonPreviewType()
    data class SecondaryDefault(val size: ButtonSize) : ButtonPreviewType()
    data class SecondaryWithIcon(val size: ButtonSize) : ButtonPreviewType()
    /**
     * Tertiary variants have no size; each icon flag picks that icon independently, giving four
     * combinations.
     */
    data class TertiaryDefault(val hasLeftIcon: Boolean, val hasRightIcon: Boolean) : ButtonPreviewType()
}
