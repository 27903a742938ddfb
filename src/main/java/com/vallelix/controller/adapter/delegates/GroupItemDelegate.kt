/*
 * Binds one group row in a RecyclerView: isForViewType selects this delegate for GroupItemUiModel
 * items, onCreateViewHolder inflates the row, and onBindViewHolder hands the model to
 * ViewHolder.bind. bind stores the model in the holder, loads the avatar, and writes the name and
 * description. Depending on the model's action, it then shows a next arrow, a membership button or
 * neither. Row clicks and membership-button clicks go to the two constructor callbacks with
 * whichever model was bound last.
 */
package com.vallelix.controller.adapter.delegates

import android.graphics.PorterDuff
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.inflater
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.GroupItemUiModel
import com.vallelix.ui.models.MembershipType
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.RowGroupItemBinding

class GroupItemDelegate(
    private val groupClickListener: (GroupItemUiModel) -> Unit,
    private val groupMembershipClickListener: (GroupItemUiModel) -> Unit,
) : AdapterDelegate<GroupItemUiModel, GroupItemDelegate.ViewHolder> {
    /**
     * The view type is the hash of the model class, so every instance of this delegate reports the
     * same type.
     */
    override fun getViewType() = GroupItemUiModel::class.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is GroupItemUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RowGroupItemBinding.inflate(parent.context.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: GroupItemUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: RowGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached once per holder and read item at click time, so a reused holder
         * reports its current model; a click before the first bind would read the uninitialized
         * lateinit property and throw.
         */
        init {
            itemView.setOnClickListener {
                groupClickListener.invoke(item)
            }
            binding.groupMembershipStatus.setOnClickListener {
                groupMembershipClickListener.invoke(item)
            }
        }

        lateinit var item: GroupItemUiModel

        fun bind(item: GroupItemUiModel) {
            this.item = item
            // && binds tighter than ||, so the button is disabled for a pending request or for a
            // member whose canLeave is false; a member who can leave, or a non-member, keeps it
            // enabled.
            val membershipActionDisabled = item.membershipType == MembershipType.PENDING_MEMBERSHIP ||
                item.membershipType == MembershipType.MEMBER && !item.canLeave

            // Glide ties the request to the row view, shows the grey circle until the image
            // arrives, and crops the result to a circle.
            Glide.with(itemView)
                .load(item.avatar)
                .placeholder(R.drawable.grey_circle)
                .circleCrop()
                .into(binding.groupAvatar.target)

            binding.groupNameTextView.text = item.name
            binding.groupDescriptionTextView.text = generateDescription(item)

            // Every branch sets both views' visibility because holders are reused and would
            // otherwise keep the previous row's state.
            when (item.action) {
                GroupItemUiModel.Action.NEXT -> {
                    binding.groupMembershipStatus.visibility = GONE
                    binding.nextIcon.visibility = VISIBLE
                }
                GroupItemUiModel.Action.MEMBERSHIP -> {
                    setMembershipIcon(item)
                    binding.groupMembershipStatus.visibility = VISIBLE
                    binding.groupMembershipStatus.isEnabled = !membershipActionDisabled
                    // Child 1 shows while a membership request runs, child 0 otherwise.
                    binding.groupMembershipStatus.displayedChild = if (item.isRequestInProgress) 1 else 0
                    binding.nextIcon.visibility = GONE
                }
                GroupItemUiModel.Action.NONE -> {
                    binding.groupMembershipStatus.visibility = GONE
                    binding.nextIcon.visibility = GONE
                }
            }
        }

        private fun generateDescription(group: GroupItemUiModel): String {
            val resources = itemView.resources
            val membersCount = group.membersCount
            // The member count both picks the plural form and fills its placeholder; for example,
            // 1 selects the singular text and 5 the plural one.
            val sb = StringBuilder(resources.getQuantityString(R.plurals.GROUP_SEARCH_CELL_SUBTITLE_TEXT, membersCount, membersCount))
            val groupTypeLabel = getGroupTypeLabel(group.groupType)
            // A listed type yields "<count text> - <type label>"; any other type leaves the count
            // text alone.
            return if (groupTypeLabel != null) {
                String.format("%s - %s", sb, groupTypeLabel)
            } else {
                sb.toString()
            }
        }

        private fun getGroupTypeLabel(groupType: GroupType): String? = when (groupType) {
            GroupType.PRIVATE -> itemView.resources.getString(R.string.GROUP_TYPE_PRIVATE)
            GroupType.RESTRICTED -> itemView.resources.getString(R.string.GROUP_TYPE_RESTRICTED)
            GroupType.PUBLIC -> itemView.resources.getString(R.string.GROUP_TYPE_PUBLIC)
            GroupType.SECRET -> itemView.resources.getString(R.string.GROUP_TYPE_SECRET)
            else -> null
        }

        /**
         * -1 marks no tint. Only a member who can leave gets a tinted checkmark; a member who
         * cannot leave gets it untinted, a pending request gets the timelapse icon, and anything
         * else gets the plus icon.
         */
        private fun setMembershipIcon(group: GroupItemUiModel) {
            val resources: Int
            val colorFilter: Int

            when (group.membershipType) {
                MembershipType.MEMBER -> if (group.canLeave) {
                    resources = R.drawable.ic_checkmark
                    colorFilter = itemView.context.getColorCompat(R.color.main_toolbar_background)
                } else {
                    resources = R.drawable.ic_checkmark
                    colorFilter = -1
                }
                MembershipType.PENDING_MEMBERSHIP -> {
                    resources = R.drawable.icons_timelapse_icon
                    colorFilter = -1
                }
                else -> {
                    resources = R.drawable.plus_icon
                    colorFilter = -1
                }
            }

            binding.groupMembershipIcon.setImageResource(resources)
            // Clearing matters on reuse, because a holder that last showed a tinted checkmark
            // would otherwise keep the tint.
            if (colorFilter != -1) {
                binding.groupMembershipIcon.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
            } else {
                binding.groupMembershipIcon.clearColorFilter()
            }
        }
    }
}
