/*
 * Compares two snapshots of the mixed global search list so DiffUtil can work out moves, inserts
 * and changes. areItemsTheSame decides identity separately for each subtype, and
 * areContentsTheSame then compares with equals. Each branch requires the new item to be of the
 * same subtype, so items of different subtypes are never treated as the same row.
 */
package com.vallelix.feature.search.global.adapter

import androidx.recyclerview.widget.DiffUtil
import com.vallelix.feature.search.global.SearchFeedbackUiModel
import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SearchShowAllSectionUiModel
import com.vallelix.feature.search.global.SearchTitleSectionUiModel
import com.vallelix.feature.search.global.SearchUiModel
import com.vallelix.feature.search.global.SuggestionQueryUiModel
import com.vallelix.feature.search.global.SuggestionUiModel

class GlobalSearchDiffUtilCallback(
    private val oldItems: List<SearchUiModel>,
    private val newItems: List<SearchUiModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // The when is used as an expression with no else branch, so it must cover every subtype of
        // SearchUiModel; a new subtype will not compile until it gets a branch here.
        return when (oldItem) {
            is SearchItemUiModel -> {
                if (newItem is SearchItemUiModel) {
                    oldItem.targetEid == newItem.targetEid
                } else {
                    false
                }
            }
            is SearchTitleSectionUiModel -> {
                // Titles match only by type, so one title row per type keeps its identity across
                // updates.
                newItem is SearchTitleSectionUiModel && oldItem.type == newItem.type
            }
            // Matched by value rather than with is, so the feedback model is compared as a single
            // object, and any feedback row matches any other.
            SearchFeedbackUiModel -> {
                newItem is SearchFeedbackUiModel
            }
            is SearchShowAllSectionUiModel -> {
                newItem is SearchShowAllSectionUiModel && oldItem.type == newItem.type
            }
            is SuggestionUiModel -> {
                if (newItem is SuggestionUiModel) {
                    oldItem.eid == newItem.eid
                } else {
                    false
                }
            }
            is SuggestionQueryUiModel -> {
                // Every query suggestion counts as the same item, so a new query text shows up as
                // a content change of that row rather than as a remove and an insert.
                newItem is SuggestionQueryUiModel
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses equals, so for data classes a change in any constructor field causes a rebind.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
