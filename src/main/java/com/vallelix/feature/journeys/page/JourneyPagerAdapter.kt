/*
 * Backs a ViewPager2 with one fragment per journey step, chosen by the step's type. The step list
 * is swapped through updateItemsWithDiffs, which then tells the pager what changed. Stable item
 * ids come from parsing each hexadecimal step id, so fragments stay tied to their steps when the
 * list changes.
 */
package com.vallelix.feature.journeys.page

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallelix.feature.journeys.detail.JourneyStepUiModel
import com.vallelix.feature.journeys.quiz.QuizFragment
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.ui.CommonDiffUtilCallback

class JourneyPagerAdapter(
    private val journeyEid: String,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * This starts empty, so the pager shows no pages until the first update replaces the whole
     * list.
     */
    private var _items: List<JourneyStepUiModel.Step> = listOf()

    val items: List<JourneyStepUiModel.Step>
        get() = _items

    override fun getItemCount(): Int = _items.size

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so its cases must cover every StepType. PAGE and PAGE_GROUP
        // share the page fragment.
        return when (_items[position].type) {
            StepType.PAGE, StepType.PAGE_GROUP -> {
                JourneyStepPageFragment.getInstance(
                    journeyEid,
                    _items[position].stepEid,
                    _items[position].isDone
                )
            }
            StepType.QUESTION -> {
                QuizFragment.getInstance(
                    journeyEid,
                    _items[position].stepEid
                )
            }
        }
    }

    // Step ids are hexadecimal strings, so they double as stable item ids
    override fun getItemId(position: Int): Long {
        // For example, "1a" gives 26. An id that is not valid hexadecimal throws
        // NumberFormatException.
        return _items[position].stepEid.toLong(16)
    }

    override fun containsItem(itemId: Long): Boolean {
        // FragmentStateAdapter uses this to decide whether a kept fragment still matches an item,
        // so it must parse ids the same way as getItemId.
        return _items.any { it.stepEid.toLong(16) == itemId }
    }

    fun updateItemsWithDiffs(items: List<JourneyStepUiModel.Step>, callback: CommonDiffUtilCallback) {
        // The list is swapped before the diff is dispatched, so any position the pager reads back
        // comes from the new list. The diff comes only from the callback, which must compare the
        // old list with this one.
        _items = items
        val diffResult = DiffUtil.calculateDiff(callback)
        diffResult.dispatchUpdatesTo(this)
    }
}
