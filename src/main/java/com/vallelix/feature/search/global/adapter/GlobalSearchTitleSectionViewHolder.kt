/*
 * Holds the section row binding and, on each bind, writes the model's text into the title view. It
 * keeps no model and sets no listener.
 */
package com.vallelix.feature.search.global.adapter

import androidx.recyclerview.widget.RecyclerView
import com.vallelix.feature.search.global.SearchTitleSectionUiModel
import nl.vallelix.vallelix.databinding.SectionSearchResultBinding

/**
 * Display-only row showing a section title of the search results.
 */
class GlobalSearchTitleSectionViewHolder(
    private val binding: SectionSearchResultBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: SearchTitleSectionUiModel) {
        binding.searchSectionTitleTextView.text = item.text
    }
}
