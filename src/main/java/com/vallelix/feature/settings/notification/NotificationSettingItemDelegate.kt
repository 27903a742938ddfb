/*
 * Lets the list adapter show NotificationSettingUiModel rows. It claims every such item, inflates
 * the item layout, and builds view holders that get the three listeners passed in. Binding simply
 * hands each item to its holder.
 */
package com.vallelix.feature.settings.notification

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import nl.vallelix.vallelix.databinding.ItemNotificationSettingBinding

class NotificationSettingItemDelegate(
    private val switchListener: (item: Any, isChecked: Boolean) -> Unit,
    private val clickListener: (item: Any) -> Unit,
    private val privacyLevelClickListener: (item: Any) -> Unit,
) : AdapterDelegate<NotificationSettingUiModel, NotificationSettingItemViewHolder> {

    override fun getViewType(): Int {
        // Hashes the base model class, so every subtype shares one view type and one layout.
        return NotificationSettingUiModel::class.java.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        // Any subtype matches, so switch items, sections and privacy levels all use this delegate.
        return item is NotificationSettingUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationSettingItemViewHolder {
        val inflater = parent.context.inflater
        return NotificationSettingItemViewHolder(
            binding = ItemNotificationSettingBinding.inflate(inflater, parent, false),
            switchListener = switchListener,
            clickListener = clickListener,
            privacyLevelClickListener = privacyLevelClickListener,
        )
    }

    override fun onBindViewHolder(item: NotificationSettingUiModel, holder: NotificationSettingItemViewHolder) {
        holder.bindTo(item)
    }
}
