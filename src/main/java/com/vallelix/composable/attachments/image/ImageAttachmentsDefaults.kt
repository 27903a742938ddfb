/*
 * Supplies the default image attachment shape, returning the given shape unchanged and falling
 * back to a rectangle.
 */
package com.vallelix.composable.attachments.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

internal object ImageAttachmentsDefaults {
    @Composable
    fun shape(shape: Shape = RectangleShape) = shape
}
