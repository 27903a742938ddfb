/*
 * Adapter delegate that claims GroupOptionUiModel items, inflates a group option row for them and
 * binds each item through its holder. Every holder gets the click handler passed to this delegate.
 */
package com.vallelix.feature.options.group

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import nl.vallelix.vallelix.databinding.ItemGroupOptionBinding

class GroupOptionDelegate(
    private val clickHandler: (GroupOptionUiModel) -> Unit
) : AdapterDelegate<GroupOptionUiModel, GroupOptionViewHolder> {

    /**
     * The view type is the hash of this delegate's class, so every instance reports the same type.
     */
    override fun getViewType(): Int = this::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean =
        item is GroupOptionUiModel

    override fun onCreateViewHolder(parent: ViewGroup): GroupOptionViewHolder {
        // Passes false so inflation does not attach the row to the parent.
        val binding = ItemGroupOptionBinding.inflate(parent.context.inflater, parent, false)
        return GroupOptionViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(item: GroupOptionUiModel, holder: GroupOptionViewHolder) {
        holder.bindTo(item)
    }

}
