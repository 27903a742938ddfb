package com.vallelix.ui.fragments

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of fragments for a ViewPager with tabs; what the pages are, how many and their tab titles
 * come from the [ViewPagerDelegate].
 */
@Suppress("DEPRECATION")
class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val delegate: ViewPagerDelegate,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    interface ViewPagerDelegate {
        fun getCount(): Int

        fun createFragment(position: Int): Fragment

        fun getName(position: Int): String
    }

    /** The fragments that stand in the pager now, by position. */
    private val fragments = mutableMapOf<Int, Fragment>()

    override fun getItem(position: Int): Fragment = delegate.createFragment(position)

    override fun getCount(): Int = delegate.getCount()

    override fun getPageTitle(position: Int): CharSequence = delegate.getName(position)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as Fragment }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The position of [fragment] in the pager, or -1 when it is none of its pages. */
    fun getFragmentPosition(fragment: Fragment): Int =
        fragments.entries.firstOrNull { it.value === fragment }?.key ?: -1
}
