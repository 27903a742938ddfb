/*
 * Draws the number of an ordered Markdown list item in its leading margin, right-aligned within a
 * column that is at least the theme's block margin wide and widens when the number is wider. The
 * margin field ties drawing and layout together: drawLeadingMargin and measure write it, and
 * getLeadingMargin reads it. A wider number drawn in one pass therefore widens the indent the next
 * time the text is laid out.
 */
package com.vallelix.ui.view.markdown.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.widget.TextView
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.utils.LeadingMarginUtils

class OrderedListItemSpan(
    private val theme: MarkwonTheme,
    val number: String,
    var isListStart: Boolean = false
) : io.noties.markwon.core.spans.OrderedListItemSpan(theme, number) {
    /**
     * Last measured number width, or 0 when the number fit within the block margin.
     */
    private var margin = 0
    /**
     * A separate paint, copied from the layout's paint before each draw, so list-item styling
     * never changes the paint passed in.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Text used for measuring the number: padded with a trailing space unless it is three characters long.
     */
    fun getNumberHack(): String {
        // For example, "9. " has three characters and is measured as it is, while "10. " is
        // measured as "10.  ".
        return if (number.length == 3) number else "$number "
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Example: with a block margin of 48 and a stored margin of 60, the item indents by 60; a
        // stored margin of 0 falls back to 48.
        return margin.coerceAtLeast(theme.getBlockMargin())
    }

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout
    ) {
        // Only the first line of the item's own text gets a number; wrapped lines are left blank.
        if (first && LeadingMarginUtils.selfStart(start, text, this)) {
            paint.set(p)
            theme.applyListItemStyle(paint)
            // Adding 0.5 before truncating rounds the width to the nearest pixel.
            val numberWidth = (paint.measureText(getNumberHack()) + 0.5f).toInt()
            val blockMargin: Int = theme.getBlockMargin()
            val width: Int
            // A number wider than the block margin widens the column and is stored for the next
            // layout; otherwise margin goes back to 0 and the block margin applies.
            if (numberWidth > blockMargin) {
                width = numberWidth
                this.margin = numberWidth
            } else {
                width = blockMargin
                this.margin = 0
            }
            val placeToDrawNumber =
                if (dir > 0) x + (width * dir) - numberWidth else x + (dir * width) + (width - numberWidth)
            c.drawText(number, placeToDrawNumber.toFloat(), baseline.toFloat(), paint)
        }
    }

    companion object {
        /**
         * Stores the measured width of each span's number as its margin.
         */
        fun measure(textView: TextView, text: CharSequence) {
            // Only Spanned text carries spans. Each span's margin is set from the TextView's own
            // paint, with no list-item style and no trailing-space padding.
            if (text is Spanned) {
                val spans = text.getSpans(
                    0, text.length,
                    OrderedListItemSpan::class.java
                )
                if (spans != null) {
                    val p = textView.paint
                    for (span in spans) {
                        span.margin = (p.measureText(span.number) + 0.5f).toInt()
                    }
                }
            }
        }
    }
}
