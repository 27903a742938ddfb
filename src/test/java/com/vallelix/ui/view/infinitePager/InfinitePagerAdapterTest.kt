/*
 * Checks that an InfinitePager follows a change in the page count of the adapter it wraps. With
 * three pages attached and laid out, the inner adapter grows to four and notifies. The pager is
 * then moved to index 3 and must stay there. Pages is a minimal adapter whose page objects are its
 * views.
 */
package com.vallelix.ui.view.infinitePager

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfinitePagerAdapterTest {

    private class Pages(var size: Int) : PagerAdapter() {
        override fun getCount() = size
        override fun isViewFromObject(view: View, o: Any) = view === o
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, o: Any) = container.removeView(o as View)
    }

    /**
     * Measures and lays out at a fixed 300 by 300, so the pager creates its pages without a real
     * screen.
     */
    private fun layOut(view: View) {
        val spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 300, 300)
    }

    @Test
    fun innerAdapterGainingAPageReachesThePager() {
        val pages = Pages(3)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = InfinitePager(activity)
        pager.adapter = pages
        // Attached to a window, as the pager only lays out its pages then.
        activity.setContentView(pager)
        layOut(pager)

        pages.size = 4
        pages.notifyDataSetChanged()
        layOut(pager)
        // Index 3 exists only after the change. The move skips smooth scrolling and is followed by
        // another layout pass.
        pager.setCurrentItem(3, false)
        layOut(pager)

        assertEquals(3, pager.currentItem)
    }
}
