/*
 * Renders the header row at the top of the group notification list as a RecyclerView adapter
 * delegate. The adapter routes header ui models here through isForViewType, onCreateViewHolder
 * inflates the row layout that group rows also use, and bind fills it in. Each bind sets a new
 * switch listener, so a recycled holder reports the header it currently shows.
 */
package com.vallelix.feature.settings.notification.group

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import nl.vallelix.vallelix.databinding.ItemGroupNotificationSettingBinding

/**
 * The "all groups" row above the list; its switch changes the notifications of the whole
 * collection.
 */
class GroupNotificationHeaderDelegate(
    private val onNotificationClick: (GroupNotificationUiModel.GroupNotificationHeaderUiModel) -> Unit,
) : AdapterDelegate<GroupNotificationUiModel.GroupNotificationHeaderUiModel, GroupNotificationHeaderDelegate.ViewHolder> {

    /**
     * The delegate class's hash code is used as the view type id, which keeps header holders apart
     * from group row holders.
     */
    override fun getViewType(): Int = GroupNotificationHeaderDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean =
        item is GroupNotificationUiModel.GroupNotificationHeaderUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemGroupNotificationSettingBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: GroupNotificationUiModel.GroupNotificationHeaderUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemGroupNotificationSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GroupNotificationUiModel.GroupNotificationHeaderUiModel) {
            // The header has no avatar, so it is hidden on each bind of the shared row layout.
            binding.groupNotificationAvatar.isVisible = false
            binding.groupNotificationName.text = item.text
            binding.bindStatus(item.notificationStatus)
            binding.groupNotificationSwitch.setOnClickListener { onNotificationClick(item) }
        }
    }
}
