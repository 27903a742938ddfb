/*
 * On each layout of the scrolling child, gives its inner NestedScrollView bottom padding equal to
 * the strip of the parent below the visible window frame, then hands off to the standard app bar
 * scrolling layout.
 */
package com.vallelix.util.helper

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import nl.vallelix.libema.R

class NestedScrollCoordinationBehaviour(context: Context?, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val rect = Rect()
        parent.getWindowVisibleDisplayFrame(rect)
        // Part of the parent hidden below the visible window frame (e.g. by the soft keyboard)
        val heightDiff = parent.measuredHeight - rect.bottom
        var nestedScrollView = child.findViewById<NestedScrollView?>(R.id.nestedScrollView)
        if (nestedScrollView == null) nestedScrollView = child.findViewById(R.id.contentInclude)
        nestedScrollView?.let {
            // For example, a measured height of 2000 and a frame bottom of 1200 give 800 px of
            // bottom padding, while a difference of zero resets the padding to 0.
            if (heightDiff != 0) {
                if (it.paddingBottom != heightDiff) {
                    // Left, top and right padding are set to zero as well.
                    it.setPadding(0, 0, 0, heightDiff)
                }
            } else if (it.paddingBottom != 0) {
                it.setPadding(0, 0, 0, 0)
            }
        } ?: throw Exception("NestedScrollView can not be null")

        return super.onLayoutChild(parent, child, layoutDirection)
    }
}
