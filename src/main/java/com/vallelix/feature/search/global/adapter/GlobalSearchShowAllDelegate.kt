/*
 * Shows the "show all" row for one search section. On each bind the holder stores the section's
 * item type and text. The click listener, attached once in init, passes the stored type to the
 * caller's callback. bindTo must run before any click, because the type is lateinit.
 */
package com.vallelix.feature.search.global.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SearchShowAllSectionUiModel
import nl.vallelix.vallelix.databinding.ItemSearchShowAllBinding

class GlobalSearchShowAllDelegate(
    private val searchShowAllItemClickListener: (SearchItemUiModel.SearchItemType) -> Unit,
) : AdapterDelegate<SearchShowAllSectionUiModel, GlobalSearchShowAllDelegate.ViewHolder> {

    /**
     * The hash code of the delegate class serves as its view type id, the same way as in the
     * sibling delegates.
     */
    override fun getViewType(): Int = this::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is SearchShowAllSectionUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemSearchShowAllBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: SearchShowAllSectionUiModel, holder: ViewHolder) {
        holder.bindTo(item)
    }

    inner class ViewHolder(private val binding: ItemSearchShowAllBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is overwritten on each bind, so a recycled holder reports the type of the section
         * it now shows rather than the one it showed before.
         */
        private lateinit var searchItemType: SearchItemUiModel.SearchItemType

        init {
            binding.showAllCardView.setOnClickListener {
                searchShowAllItemClickListener(searchItemType)
            }
        }

        fun bindTo(item: SearchShowAllSectionUiModel) {
            searchItemType = item.type
            binding.searchShowAllTextView.text = item.text
        }
    }
}
