/*
 * ViewPager that lets callers turn user swiping off at runtime through setSwipeEnabled. While
 * swiping is off, both touch handlers return false, so the pager neither intercepts nor scrolls.
 */
package com.vallelix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ConfigurableSwipeViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Starts enabled, so the pager behaves like a plain ViewPager until told otherwise.
     */
    private var isSwipeEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = if (isSwipeEnabled) {
        super.onInterceptTouchEvent(event)
    } else {
        false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = if (isSwipeEnabled) {
        super.onTouchEvent(event)
    } else {
        false
    }

    fun setSwipeEnabled(isSwipeEnabled: Boolean) {
        this.isSwipeEnabled = isSwipeEnabled
    }
}
