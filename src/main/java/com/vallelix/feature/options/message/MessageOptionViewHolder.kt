/*
 * Shows one MessageOption in a list row. It fills the icon, the title and an optional subtitle,
 * and reports a tap anywhere on the row to the click handler with the bound item.
 */
package com.vallelix.feature.options.message

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemMessageOptionBinding

/**
 * One message option row; terminal options are shown in the error color.
 */
internal class MessageOptionViewHolder(
    private val binding: ItemMessageOptionBinding,
    private val clickHandler: (MessageOption) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: MessageOption) {
        binding.icon.setImageResource(item.iconResId)
        binding.title.text = item.text
        // Both branches set a color, so a recycled row that last showed a terminal option gets the
        // normal text color back.
        binding.title.setTextColor(
            ContextCompat.getColor(itemView.context, if (item.isTerminalOption) R.color.error else R.color.black_text)
        )
        binding.subtitle.text = item.textSecondary
        binding.subtitle.isVisible = item.textSecondary != null
        binding.root.setOnClickListener { clickHandler(item) }
    }
}
