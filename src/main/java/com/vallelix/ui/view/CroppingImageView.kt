/*
 * Image view that scales its drawable up to cover its frame, keeping the aspect ratio, and anchors
 * it to the top or bottom, centered horizontally, as chosen by a layout attribute. init reads that
 * attribute once, at construction. setFrame recomputes the image matrix each time it runs, then
 * hands the frame to the superclass. translateByMatrixType applies the chosen vertical anchor.
 */
package com.vallelix.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import nl.vallelix.vallelix.R
import kotlin.math.max

class CroppingImageView : AppCompatImageView {
    private enum class MatrixCropType(val value: Int) {
        TOP_CENTER(0),
        BOTTOM_CENTER(1);

        companion object {
            fun fromValue(value: Int): MatrixCropType {
                // Unknown attribute values fall back to TOP_CENTER.
                return entries.firstOrNull { it.value == value } ?: TOP_CENTER
            }
        }
    }

    private var matrixType: MatrixCropType = MatrixCropType.TOP_CENTER

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val matrixTypeAttr = context.theme.obtainStyledAttributes(it, R.styleable.CroppingImageView, 0, 0)
            try {
                // Reads index 0 of the styleable with a default of 0, so a missing attribute gives
                // TOP_CENTER.
                matrixType = MatrixCropType.fromValue(matrixTypeAttr.getInteger(0, 0))
            } finally {
                // Recycled in finally so the typed array is released even if reading fails.
                matrixTypeAttr.recycle()
            }
        }
    }

    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        drawable?.let {
            val frameWidth = (right - left).toFloat()
            val frameHeight = (bottom - top).toFloat()
            val originalWidth = it.intrinsicWidth.toFloat()
            val originalHeight = it.intrinsicHeight.toFloat()

            // Scale up only when the frame is larger than the drawable in some dimension
            val scale: Float = when {
                (frameWidth <= originalWidth && frameHeight <= originalHeight) -> {
                    // The frame is no larger than the drawable in either dimension, so the image
                    // keeps its native size, is never shrunk, and is only cropped.
                    1.0f
                }
                else -> {
                    val xScale = frameWidth / originalWidth
                    val yScale = frameHeight / originalHeight
                    // The larger ratio makes the image cover the frame. For example, a 1080x600
                    // frame over a 540x400 drawable gives ratios of 2 and 1.5, so the scale is 2
                    // and the image becomes 1080x800.
                    max(xScale, yScale)
                }
            }

            val matrix = imageMatrix
            // Scaling about the origin leaves placement entirely to the translation that follows.
            matrix.setScale(scale, scale, 0f, 0f)

            val newWidth = originalWidth * scale
            val newHeight = originalHeight * scale

            translateByMatrixType(matrix, frameWidth, newWidth, frameHeight, newHeight)

            imageMatrix = matrix
        }

        return super.setFrame(left, top, right, bottom)
    }

    private fun translateByMatrixType(
        matrix: Matrix,
        frameWidth: Float,
        newWidth: Float,
        frameHeight: Float,
        newHeight: Float
    ) {
        when (matrixType) {
            MatrixCropType.TOP_CENTER -> {
                // Centers horizontally and keeps the top edge at 0, so any overflow is cut at the
                // bottom. A 2000-wide image in a 1000-wide frame shifts by -500.
                matrix.postTranslate((frameWidth - newWidth) / 2, 0f)
            }

            MatrixCropType.BOTTOM_CENTER -> {
                // Shifts the image up by the overflow so the bottom edges line up. In the 1080x800
                // example in a 600-high frame, y moves by -200.
                matrix.postTranslate((frameWidth - newWidth) / 2, frameHeight - newHeight)
            }
        }
    }
}
