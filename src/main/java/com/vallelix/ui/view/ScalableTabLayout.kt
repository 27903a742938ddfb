/*
 * Spreads tabs across the screen: before each measure it sets every tab's minimum width to the
 * display width divided by the tab count.
 */
package com.vallelix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int):
            super(context, attrs, defStyle)

    /**
     * The first child is taken as the strip holding the tabs. The screen width is used, not this
     * view's own width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val slidingTabStrip = getChildAt(0) as ViewGroup
        val childCount = slidingTabStrip.childCount

        if (childCount > 0) {
            val width = context.resources.displayMetrics.widthPixels
            // Integer division: with 1080 px and 4 tabs each minimum is 270, and with 7 tabs it is
            // 154, leaving 2 px over.
            val tabWidth = width / childCount
            slidingTabStrip.children.forEach { tab ->
                tab.minimumWidth = tabWidth
            }

        }
        // The minimums are set first so that this measure pass already uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
