/*
 * Checks under Robolectric that an InfinitePager still reports exactly one onPageSelected call for
 * a page change after a second adapter replaces the first. A minimal PagerAdapter supplies empty
 * views, and a listener records every selected position. The test sets two adapters in a row,
 * clears whatever those swaps reported, then jumps to page 2 without scrolling.
 */
package com.vallelix.ui.view.infinitePager

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfinitePagerTest {

    /**
     * Holds count pages of empty views; the identity check in isViewFromObject works because
     * instantiateItem returns the same view it adds to the container.
     */
    private class Pages(private val count: Int) : PagerAdapter() {
        override fun getCount() = count
        override fun isViewFromObject(view: View, o: Any) = view === o
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, o: Any) = container.removeView(o as View)
    }

    @Test
    fun pageChangeAfterASecondAdapterIsReportedOnce() {
        val pager = InfinitePager(RuntimeEnvironment.getApplication())
        val selected = mutableListOf<Int>()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selected += position
            }
        })
        // A slider row rendered again with the next post's images.
        pager.adapter = Pages(3)
        pager.adapter = Pages(3)
        // Discards any selections the adapter swaps reported, so only the setCurrentItem call
        // below is counted.
        selected.clear()

        pager.setCurrentItem(2, false)

        assertEquals(listOf(2), selected)
    }
}
