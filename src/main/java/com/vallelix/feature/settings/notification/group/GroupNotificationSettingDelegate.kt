/*
 * Renders each group of the notification settings list as a RecyclerView adapter delegate, and
 * provides bindStatus, which this row and the header row both use to show a notification status.
 * bind loads the avatar, writes the name and status, and attaches two listeners. The switch
 * reports a notification toggle, and a tap elsewhere on the row reports opening the group. Both
 * listeners are set again on every bind, so a recycled holder always reports the item it currently
 * shows.
 */
package com.vallelix.feature.settings.notification.group

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.extensions.loadNetworkImageWithCropping
import nl.vallelix.vallelix.databinding.ItemGroupNotificationSettingBinding

/**
 * One group row: the switch changes that group's notifications, a tap on the row opens the group.
 */
class GroupNotificationSettingDelegate(
    private val onNotificationClick: (GroupNotificationUiModel.GroupNotificationItemUiModel) -> Unit,
    private val onGroupClick: (GroupNotificationUiModel.GroupNotificationItemUiModel) -> Unit,
) : AdapterDelegate<GroupNotificationUiModel.GroupNotificationItemUiModel, GroupNotificationSettingDelegate.ViewHolder> {

    override fun getViewType(): Int = GroupNotificationSettingDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean =
        item is GroupNotificationUiModel.GroupNotificationItemUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemGroupNotificationSettingBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: GroupNotificationUiModel.GroupNotificationItemUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemGroupNotificationSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GroupNotificationUiModel.GroupNotificationItemUiModel) {
            // Made visible on each bind, because the header binding of the same layout hides the
            // avatar.
            binding.groupNotificationAvatar.isVisible = true
            binding.groupNotificationAvatar.loadNetworkImageWithCropping(item.avatar)
            binding.groupNotificationName.text = item.name
            binding.bindStatus(item.notificationStatus)
            binding.groupNotificationSwitch.setOnClickListener { onNotificationClick(item) }
            // The switch has its own click listener and consumes its taps, so tapping the switch
            // toggles notifications instead of opening the group.
            binding.root.setOnClickListener { onGroupClick(item) }
        }
    }
}

/**
 * The switch is on only for ENABLED; while a request runs it is replaced by a progress indicator.
 */
internal fun ItemGroupNotificationSettingBinding.bindStatus(status: GroupNotificationUiModel.NotificationStatus) {
    // The progress view and the switch are toggled together, so exactly one of them is visible for
    // any status.
    val inProgress = status == GroupNotificationUiModel.NotificationStatus.IN_PROGRESS
    groupNotificationProgress.isVisible = inProgress
    groupNotificationSwitch.isVisible = !inProgress
    // The checked state is written even while the switch is hidden, so it already matches the
    // status when progress ends.
    groupNotificationSwitch.isChecked = status == GroupNotificationUiModel.NotificationStatus.ENABLED
}
