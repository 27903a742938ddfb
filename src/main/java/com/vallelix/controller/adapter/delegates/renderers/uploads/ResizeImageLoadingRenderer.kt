/*
 * Shows a shimmer loading placeholder while an image is being resized. The generic render casts
 * its item to Boolean, so any other type throws ClassCastException. True starts the shimmer only
 * if it is not already running and then shows it; false stops it and hides the layout.
 */
package com.vallelix.controller.adapter.delegates.renderers.uploads

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelix.controller.adapter.delegates.renderers.Renderer

class ResizeImageLoadingRenderer(
    private val shimmerFrameLayout: ShimmerFrameLayout
) : Renderer<Any> {

    override fun render(item: Any) {
        render(item as Boolean)
    }

    fun render(isResizingImage: Boolean) {
        if (isResizingImage) {
            if (!shimmerFrameLayout.isShimmerStarted()) {
                shimmerFrameLayout.startShimmer()
            }
            shimmerFrameLayout.visibility = View.VISIBLE
        } else {
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.visibility = View.GONE
        }
    }
}
