/*
 * Supplies list rows for `UNPIN` options only, giving each row's view holder both a plain click
 * handler and a configure click handler. The view type is the hash of this class, so all instances
 * share one view type. Binding is handed over to the holder.
 */
package com.vallelix.feature.options.message

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.module.data.model.domain.OptionType
import nl.vallelix.vallelix.databinding.ItemMessageOptionUnpinBinding

class UnpinOptionDelegate(
    private val clickHandler: (MessageOption) -> Unit,
    private val configureClickHandler: (MessageOption) -> Unit
) : AdapterDelegate<MessageOption, UnpinOptionViewHolder> {

    override fun getViewType() = UnpinOptionDelegate::class.java.hashCode()

    /**
     * Any item that is not a `MessageOption`, or a `MessageOption` of another type, is left to
     * other delegates.
     */
    override fun isForViewType(item: Any, position: Int) = item is MessageOption && item.optionType == OptionType.UNPIN

    override fun onCreateViewHolder(parent: ViewGroup): UnpinOptionViewHolder {
        val binding = ItemMessageOptionUnpinBinding.inflate(parent.context.inflater, parent, false)
        return UnpinOptionViewHolder(binding, clickHandler, configureClickHandler)
    }

    override fun onBindViewHolder(item: MessageOption, holder: UnpinOptionViewHolder) = holder.bindTo(item)
}
