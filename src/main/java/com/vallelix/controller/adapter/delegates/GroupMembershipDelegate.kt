/*
 * Binds a single membership tile that puts the group's type into a title and, when the membership
 * state has an action, shows a button for it. The button's accent tint and click listener are set
 * once, when the holder is created. After that, bind only stores the model and updates text,
 * visibility and enabled state. Clicks send the last bound model to the constructor callback,
 * which does nothing by default.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.inflater
import com.vallelix.extensions.getVisible
import com.vallelix.extensions.setVisible
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.MembershipType
import com.vallelix.util.NetworkColors
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ViewGroupMembershipTileBinding

class GroupMembershipDelegate(
    private val context: Context,
    private val membershipClickListener: (GroupMembershipTileUiModel) -> Unit = {},
) : AdapterDelegate<GroupMembershipTileUiModel, GroupMembershipDelegate.ViewHolder> {
    // The view type comes from the delegate class itself rather than from the model class.
    override fun getViewType() = GroupMembershipDelegate::class.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is GroupMembershipTileUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ViewGroupMembershipTileBinding.inflate(parent.context.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: GroupMembershipTileUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ViewGroupMembershipTileBinding) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var item: GroupMembershipTileUiModel

        init {
            // The accent colour is read once per holder, so a later change in NetworkColors
            // reaches only newly created holders.
            val accentColorForWhiteBackground = NetworkColors.getInstance().accentColorForWhiteBackground
            ViewCompat.setBackgroundTintList(binding.membershipActionButton, ColorStateList.valueOf(accentColorForWhiteBackground))
            binding.membershipActionButton.setOnClickListener {
                membershipClickListener.invoke(item)
            }
        }

        fun bind(item: GroupMembershipTileUiModel) {
            this.item = item
            // Business unit, local department and department groups share the private label; any
            // other unlisted type yields an empty string, which is still inserted into the title.
            val groupType = when (item.groupType) {
                GroupType.PRIVATE, GroupType.BUSINESS_UNIT, GroupType.LOCAL_DEPARTMENT, GroupType.DEPARTMENT -> context.getString(R.string.GROUP_TYPE_PRIVATE)
                GroupType.RESTRICTED -> context.getString(R.string.GROUP_TYPE_RESTRICTED)
                GroupType.PUBLIC -> context.getString(R.string.GROUP_TYPE_PUBLIC)
                GroupType.SECRET -> context.getString(R.string.GROUP_TYPE_SECRET)
                else -> ""
            }
            binding.groupTypeLabel.text = context.getString(R.string.GROUP_LIMITED_MEMBERSHIP_TITLE, groupType)

            // Only these three states have an action; any other state yields an empty string.
            val action = when (item.membershipType) {
                MembershipType.REQUEST_MEMBERSHIP -> context.getString(R.string.GROUP_ACTION_REQUEST_MEMBERSHIP)
                MembershipType.PENDING_MEMBERSHIP -> context.getString(R.string.GROUP_MEMBERSHIP_REQUEST_PENDING)
                MembershipType.JOIN_GROUP -> context.getString(R.string.GROUP_TIMELINE_MEMBERSHIP_JOIN_ACTION)
                else -> ""
            }

            // The button shows only for a non-blank action, and its text and enabled state are
            // updated only while it is visible, so a hidden button keeps the values from its
            // previous bind.
            binding.membershipActionButton.setVisible(action.isNotBlank())
            if (binding.membershipActionButton.getVisible()) {
                binding.membershipActionButton.text = action
                binding.membershipActionButton.isEnabled = item.isEnabled
                // An alpha of 0.2 dims a disabled button.
                binding.membershipActionButton.alpha = if (item.isEnabled) 1.0f else 0.2f
            }
        }
    }
}
