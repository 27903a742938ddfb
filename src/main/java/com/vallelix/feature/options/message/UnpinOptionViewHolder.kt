package com.vallelix.feature.options.message

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import nl.vallelix.vallelix.databinding.ItemMessageOptionUnpinBinding

/**
 * The unpin row: a tap on the row unpins, a tap on the settings button configures the pin.
 */
class UnpinOptionViewHolder(
    private val binding: ItemMessageOptionUnpinBinding,
    private val clickHandler: (MessageOption) -> Unit,
    private val configureClickHandler: (MessageOption) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: MessageOption) {
        binding.icon.setImageResource(item.iconResId)
        binding.title.text = item.text
        binding.subtitle.text = item.textSecondary
        binding.subtitle.isVisible = item.textSecondary != null
        binding.root.setOnClickListener { clickHandler(item) }
        binding.settingsButton.setOnClickListener { configureClickHandler(item) }
    }
}
