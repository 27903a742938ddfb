package com.vallelix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider under each item of a vertical list but the last, which starts where the item's view
 * [alignToViewId] starts (so it lines up with the text rather than an icon) and runs to the list's
 * end. The drawable is the theme's list divider; tint it through [divider].
 */
class DividerItemDecoration(
    context: Context,
    @IdRes private val alignToViewId: Int,
) : RecyclerView.ItemDecoration() {

    val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable?.mutate()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        if (isLast(view, parent, state)) return
        outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            val alignView = child.findViewById<View>(alignToViewId)
            val left = child.left + (alignView?.let { leftInside(it, child) } ?: 0)
            val top = child.bottom + child.translationY.toInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }

    /** The left of [view] measured from the left of its ancestor [item]. */
    private fun leftInside(view: View, item: View): Int {
        var left = 0
        var current: View? = view
        while (current != null && current !== item) {
            left += current.left
            current = current.parent as? View
        }
        return left
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position == state.itemCount - 1
    }
}
