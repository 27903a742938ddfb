/*
 * Adapter delegate that claims MessageOption items, inflates a row binding for each holder and
 * hands every holder the shared click handler before binding the item.
 */
package com.vallelix.feature.options.message

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.module.data.model.domain.OptionType
import nl.vallelix.vallelix.databinding.ItemMessageOptionBinding

internal class MessageOptionDelegate(
    private val clickHandler: (MessageOption) -> Unit
) : AdapterDelegate<MessageOption, MessageOptionViewHolder> {

    override fun getViewType(): Int {
        // The class's hash code is the view-type id, constant for this delegate within one
        // process.
        return MessageOptionDelegate::class.java.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        // UNPIN options are rejected here, so this delegate never displays them.
        return item is MessageOption && item.optionType != OptionType.UNPIN
    }

    override fun onCreateViewHolder(parent: ViewGroup): MessageOptionViewHolder {
        // attachToParent is false, leaving attachment to the caller.
        return parent.context.inflater
            .let { ItemMessageOptionBinding.inflate(it, parent, false) }
            .let { MessageOptionViewHolder(it, clickHandler) }
    }

    override fun onBindViewHolder(item: MessageOption, holder: MessageOptionViewHolder) {
        holder.bindTo(item)
    }
}
