/*
 * Steps a ViewPager2 one page forward or back, ignoring moves past either end.
 */
package com.vallelix.util

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.nextPage(smoothScroll: Boolean = true) {
    val nextIndex = currentItem + 1
    // With no adapter the count is zero, so no move happens.
    val itemCount = adapter?.itemCount ?: 0
    if (nextIndex < itemCount) setCurrentItem(nextIndex, smoothScroll)
}

fun ViewPager2.previousPage(smoothScroll: Boolean = true) {
    val previousIndex = currentItem - 1
    if (previousIndex >= 0) setCurrentItem(previousIndex, smoothScroll)
}
