package com.vallelix.feature.settings.notification.group

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when they show the same group (or the header of the same collection);
 * their contents are equal when the ui models are equal.
 */
class GroupNotificationSettingsDiffCallback(
    private val oldItems: List<GroupNotificationUiModel>,
    private val newItems: List<GroupNotificationUiModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            oldItem is GroupNotificationUiModel.GroupNotificationItemUiModel &&
                newItem is GroupNotificationUiModel.GroupNotificationItemUiModel -> oldItem.groupEid == newItem.groupEid
            oldItem is GroupNotificationUiModel.GroupNotificationHeaderUiModel &&
                newItem is GroupNotificationUiModel.GroupNotificationHeaderUiModel ->
                oldItem.groupCollectionType == newItem.groupCollectionType
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
