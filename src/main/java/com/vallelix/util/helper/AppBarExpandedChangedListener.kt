/*
 * Turns AppBarLayout offset callbacks into expanded and collapsed changes: an offset of zero
 * counts as expanded, and onExpandedChanged fires only when that state flips, starting from
 * collapsed.
 */
package com.vallelix.util.helper

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarExpandedChangedListener : AppBarLayout.OnOffsetChangedListener {
    private var wasExpanded: Boolean = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val isExpanded = verticalOffset == 0
        if (isExpanded && !wasExpanded) {
            wasExpanded = isExpanded
            onExpandedChanged(isExpanded)
        } else if (!isExpanded && wasExpanded) {
            wasExpanded = isExpanded
            onExpandedChanged(isExpanded)
        }
    }

    abstract fun onExpandedChanged(isExpanded: Boolean)
}
