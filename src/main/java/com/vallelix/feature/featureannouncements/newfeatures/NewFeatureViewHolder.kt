package com.vallelix.feature.featureannouncements.newfeatures

import androidx.recyclerview.widget.RecyclerView
import nl.vallelix.vallelix.databinding.ItemNewFeatureBinding

/**
 * One announced feature: its icon glyph, title and release date; a tap opens the announcement.
 */
class NewFeatureViewHolder(
    private val binding: ItemNewFeatureBinding,
    private val clickListener: (NewFeatureUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: NewFeatureUiModel) {
        binding.icon.text = item.icon
        binding.title.text = item.title
        binding.subtitle.text = item.releaseDate
        binding.root.setOnClickListener { clickListener(item) }
    }
}
