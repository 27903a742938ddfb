/*
 * Adapter delegate that claims every GroupSelectionUiModel item and binds it into a row holder.
 * Each holder sets its click listener once, in init. The listener reads the item field, which bind
 * replaces whenever a recycled holder is bound again, so clicks always act on the row's current
 * model.
 */
package com.vallelix.feature.groupselection.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.ui.models.GroupSelectionUiModel
import com.vallelix.util.FontAwesome
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.RowGroupItemBinding

/**
 * Renders one row of the group selection list: avatar (the group's emblem, or the glyph of a root
 * entry), name and description, with a next arrow for entries that open a child list. Disabled
 * rows are dimmed and ignore clicks; selected rows show a checkmark.
 */
class GroupSelectionAdapterDelegate(
    private val groupClickListener: (GroupSelectionUiModel) -> Unit,
) : AdapterDelegate<GroupSelectionUiModel, GroupSelectionAdapterDelegate.ViewHolder> {

    /**
     * The view type comes from the model class hash, so it must differ from the header delegate's
     * String class hash in the same adapter.
     */
    override fun getViewType() = GroupSelectionUiModel::class.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is GroupSelectionUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(RowGroupItemBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: GroupSelectionUiModel, holder: ViewHolder) = holder.bind(item)

    inner class ViewHolder(private val binding: RowGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // Set in bind before the row can be clicked.
        private lateinit var item: GroupSelectionUiModel

        init {
            itemView.setOnClickListener {
                // A click is forwarded only when the current item is enabled, matching the dimmed
                // look set in bind.
                if (item.enabled) groupClickListener.invoke(item)
            }
        }

        fun bind(group: GroupSelectionUiModel) {
            item = group

            val avatarText = group.avatarText
            // A glyph is drawn only when there is no URL and there is avatar text; a row with
            // neither goes to the Glide branch with a null URL.
            if (group.avatarUrl == null && avatarText != null) {
                // Cancels any Glide load still pending on a recycled view, which could otherwise
                // replace the glyph when it completes.
                Glide.with(itemView).clear(binding.groupAvatar.target)
                binding.groupAvatar.target.setImageDrawable(
                    FontAwesome(itemView.context).createDrawableFromUnicode(avatarText, ICON_DP_SIZE, ICON_TEXT_SIZE)
                )
            } else {
                Glide.with(itemView)
                    .load(group.avatarUrl)
                    .placeholder(R.drawable.grey_circle)
                    .circleCrop()
                    .into(binding.groupAvatar.target)
            }

            binding.groupNameTextView.text = group.name
            binding.groupDescriptionTextView.text = group.description
            // A null or empty description hides the line, so a name-only row has no blank gap.
            binding.groupDescriptionTextView.visibility = if (group.description.isNullOrEmpty()) GONE else VISIBLE

            binding.nextIcon.visibility = if (group.hasChildren) VISIBLE else GONE
            binding.groupMembershipStatus.visibility = if (group.isSelected) VISIBLE else GONE
            binding.groupMembershipIcon.setImageResource(R.drawable.ic_checkmark)

            itemView.isEnabled = group.enabled
            // With 0.4 alpha, a disabled row is drawn at 40% opacity.
            itemView.alpha = if (group.enabled) ENABLED_ALPHA else DISABLED_ALPHA
        }
    }

    private companion object {
        /**
         * Size in dp and text size passed to FontAwesome for the glyph drawable.
         */
        const val ICON_DP_SIZE = 40.0f
        const val ICON_TEXT_SIZE = 48.0f
        const val ENABLED_ALPHA = 1f
        const val DISABLED_ALPHA = 0.4f
    }
}
