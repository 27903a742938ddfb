/*
 * Adapter delegate for section title rows in global search. It inflates SectionSearchResultBinding
 * and passes each title model to GlobalSearchTitleSectionViewHolder, which does the binding.
 * Unlike the other delegates, it takes no click callback.
 */
package com.vallelix.feature.search.global.adapter

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.feature.search.global.SearchTitleSectionUiModel
import nl.vallelix.vallelix.databinding.SectionSearchResultBinding

class GlobalSearchTitleSectionDelegate :
    AdapterDelegate<SearchTitleSectionUiModel, GlobalSearchTitleSectionViewHolder> {

    /**
     * The class hash code serves as the view type, so it differs from the other delegates' types
     * only while their class hashes differ.
     */
    override fun getViewType(): Int = this::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is SearchTitleSectionUiModel

    override fun onCreateViewHolder(parent: ViewGroup): GlobalSearchTitleSectionViewHolder =
        GlobalSearchTitleSectionViewHolder(
            SectionSearchResultBinding.inflate(parent.context.inflater, parent, false)
        )

    override fun onBindViewHolder(item: SearchTitleSectionUiModel, holder: GlobalSearchTitleSectionViewHolder) {
        holder.bindTo(item)
    }
}
