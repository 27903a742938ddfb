/*
 * Draws a row of rectangular page indicators for a ViewPager2 and fills the one at the selected
 * position with the selected-state color. attach registers a page-change callback and copies the
 * pager's item count and current page. Each count change requests a new layout, since onMeasure
 * sizes the row from the count. onMeasure fixes measuredIndicatorWidth, and onDraw centers the
 * whole row inside the padded area and steps one rectangle per item. Colors come from
 * indicatorColor, whose setter rebuilds both paints.
 */
package com.vallelix.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.roundToInt
import nl.vallelix.libema.R
import nl.vallelix.vallelix.R.styleable

class DynamicPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val clipBounds = RectF()
    private val drawBounds = RectF()

    private var viewPager: ViewPager2? = null
    private var itemCount = 0
    /**
     * -1 matches no index in onDraw, so no indicator is highlighted until a position is set.
     */
    private var selectedPosition = -1

    private lateinit var defaultPaint: Paint
    private lateinit var selectedPaint: Paint

    private var indicatorWidth = 0f
    private var indicatorHeight = 0f
    private var indicatorSpacing = 0f
    /**
     * Width actually used per indicator, set in onMeasure. It equals indicatorWidth unless that is
     * 0, in which case the indicators stretch to fill the measured width.
     */
    private var measuredIndicatorWidth = 0f

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setSelectedPosition(position)
        }
    }

    /**
     * The initializer does not run the setter, so the lateinit paints exist only because init
     * assigns this property, and onDraw needs them.
     */
    var indicatorColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
        set(value) {
            field = value
            setupPaints(value)
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            styleable.DynamicPagerIndicator,
            0,
            R.style.Widget_App_DynamicPagerIndicator
        ).apply {
            // When an attribute is absent, each dimension falls back to its current 0f value and
            // an unset color becomes transparent.
            indicatorWidth = getDimension(
                3,
                indicatorWidth
            )
            indicatorHeight = getDimension(
                1,
                indicatorHeight
            )
            indicatorSpacing = getDimension(
                2,
                indicatorSpacing
            )
            indicatorColor = getColorStateList(0)
                ?: ColorStateList.valueOf(Color.TRANSPARENT)

            // The TypedArray has to be recycled once its values are read.
            recycle()
        }
    }

    private fun setItemCount(itemCount: Int) {
        // Negative counts clamp to 0. The width depends on the count, so a new layout is
        // requested, except while a layout pass is already running.
        this.itemCount = itemCount.coerceAtLeast(0)
        invalidate()

        if (!isInLayout) {
            requestLayout()
        }
    }

    private fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        invalidate()
    }

    private fun setupPaints(colorStateList: ColorStateList) {
        // The selected color is what the list gives for state_selected, falling back to its
        // default color; every other indicator uses the default color.
        val selectedColor =
            colorStateList.getColorForState(
                intArrayOf(android.R.attr.state_selected),
                colorStateList.defaultColor
            )
        defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorStateList.defaultColor
        }
        selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = selectedColor
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a 300 px size in the width spec, 3 items and 6 px spacing give 300 / 3 - 6 = 94
        // px each, so totalWidth is 94 * 3 + 6 * 2 = 294 px. A count of 0 divides by 1 instead of
        // 0.
        measuredIndicatorWidth = if (indicatorWidth == 0f) {
            (MeasureSpec.getSize(widthMeasureSpec) / itemCount.toFloat().coerceAtLeast(1f)) - indicatorSpacing
        } else {
            indicatorWidth
        }

        val width = totalWidth() + paddingStart + paddingEnd
        val height = indicatorHeight + paddingTop + paddingBottom

        // resolveSize reconciles the wanted size, kept at least at the suggested minimum, with the
        // parent's constraints.
        setMeasuredDimension(
            View.resolveSize(width.roundToInt().coerceAtLeast(suggestedMinimumWidth), widthMeasureSpec),
            View.resolveSize(height.roundToInt().coerceAtLeast(suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        recomputeRectBounds()
        // Indicators that do not fit inside the padding are cut off by this clip.
        canvas.clipRect(clipBounds)
        for (i in 0 until itemCount) {
            val paint = if (i == selectedPosition) {
                selectedPaint
            } else {
                defaultPaint
            }
            canvas.drawRect(drawBounds, paint)
            // drawBounds is moved in place, so it has to be rebuilt before each pass, which
            // recomputeRectBounds does above.
            drawBounds.offset(measuredIndicatorWidth + indicatorSpacing, 0f)
        }
    }

    fun attach(viewPager: ViewPager2) {
        // Unregisters from any earlier pager so a callback is never left on two pagers. The same
        // pager keeps its callback: attach runs again from inside that pager's page-change dispatch.
        if (this.viewPager !== viewPager) {
            detach()
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }
        // A pager without an adapter counts as zero items.
        setItemCount(viewPager.adapter?.itemCount ?: 0)
        setSelectedPosition(viewPager.currentItem)
        // Assigned last so that the detach call above still sees, and unregisters from, the
        // previous pager.
        this.viewPager = viewPager
    }

    fun detach() {
        // Does nothing when no pager is attached.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager = null
    }

    private fun recomputeRectBounds() {
        setToClipBounds(clipBounds)
        setToDrawBounds(drawBounds, clipBounds)

        // setToDrawBounds made the rect span the whole row; this narrows it to the first indicator
        // at the row's left edge.
        drawBounds.right = drawBounds.left + measuredIndicatorWidth
        drawBounds.bottom = drawBounds.top + indicatorHeight
    }

    /** @return The width required to draw all of the indicators in [itemCount], in pixels. */
    private fun totalWidth(): Float = (measuredIndicatorWidth * itemCount) + totalIndicatorSpacing()

    /** @return The width required to create space between each of the indicators in [itemCount], in pixels. */
    private fun totalIndicatorSpacing(): Float = indicatorSpacing * (itemCount - 1).coerceAtLeast(0)

    /** @param target The [RectF] to write the clip bounds to, in pixels. */
    private fun setToClipBounds(target: RectF) {
        target.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
    }

    /**
     * @param target The [RectF] to write the draw bounds to, in pixels.
     * @param clipBounds The clip bounds we've already calculated.
     */
    private fun setToDrawBounds(target: RectF, clipBounds: RectF) {
        // Example: a clip area 300 px wide starting at 0 and a 294 px row shift the row right by
        // 150 - 147 = 3 px, centering it; the vertical offset centers it the same way.
        target.set(0f, 0f, totalWidth(), indicatorHeight)
        target.offset(
            clipBounds.centerX() - target.centerX(),
            clipBounds.centerY() - target.centerY()
        )
    }
}
