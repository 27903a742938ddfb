/*
 * Calls the callback when a NestedScrollView is scrolled downward to the bottom of its last child.
 * isLoading then stays true until the caller resets it, and setting hasMore to false stops any
 * further calls.
 */
package com.vallelix.util

import android.view.View
import androidx.core.widget.NestedScrollView

class LoadMoreNestedListener(
  private val callback: () -> Unit
) : NestedScrollView.OnScrollChangeListener {
  var isLoading = false
  var hasMore = true

  override fun onScrollChange(
    v: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
    if (!isLoading && hasMore) {
      val child: View? = v.getChildAt(v.childCount - 1)
      child?.let {
        if (scrollY >= it.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
          isLoading = true
          callback()
        }
      }
    }
  }
}
