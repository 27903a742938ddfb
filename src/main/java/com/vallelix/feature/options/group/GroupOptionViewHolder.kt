/*
 * Binds one GroupOptionUiModel into a row. The click listener is replaced on each bind, so a
 * recycled row reports its current item, and a null description hides the subtitle instead of
 * leaving an empty line.
 */
package com.vallelix.feature.options.group

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import nl.vallelix.vallelix.databinding.ItemGroupOptionBinding

/**
 * One group option row: icon, title and, when present, the description below it.
 */
class GroupOptionViewHolder(
    private val binding: ItemGroupOptionBinding,
    private val clickHandler: (GroupOptionUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: GroupOptionUiModel) {
        binding.icon.setImageResource(item.icon)
        binding.title.text = item.title
        binding.subtitle.text = item.description
        binding.subtitle.isVisible = item.description != null
        binding.root.setOnClickListener { clickHandler(item) }
    }
}
