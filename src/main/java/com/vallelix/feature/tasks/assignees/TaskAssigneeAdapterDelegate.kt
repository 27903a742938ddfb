/*
 * Claims every TaskAssigneeUiModel item and binds it into a user row. bind loads the avatar into a
 * circular image with a grey placeholder. It then sets the name and role label and hides the
 * controls this list does not use.
 */
package com.vallelix.feature.tasks.assignees

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.RowUserBinding

/**
 * A task assignee row: avatar, name and the role or completion label when there is one.
 */
class TaskAssigneeAdapterDelegate : AdapterDelegate<TaskAssigneeUiModel, TaskAssigneeAdapterDelegate.ViewHolder> {

    /**
     * The value comes from the class, so every instance of this delegate reports the same view
     * type.
     */
    override fun getViewType() = TaskAssigneeAdapterDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is TaskAssigneeUiModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(RowUserBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: TaskAssigneeUiModel, holder: ViewHolder) = holder.bind(item)

    class ViewHolder(private val binding: RowUserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(assignee: TaskAssigneeUiModel) {
            Glide.with(itemView)
                .load(assignee.assigneeAvatarUrl)
                .placeholder(R.drawable.grey_circle)
                .circleCrop()
                .into(binding.userAvatarImageView)
            binding.userNameTextView.text = assignee.assigneeName
            binding.userDescriptionTextView.text = assignee.assigneeRoleLabel
            // An empty label hides the description view. The text is still set first, so a
            // recycled row never keeps an older label.
            binding.userDescriptionTextView.isVisible = assignee.assigneeRoleLabel.isNotEmpty()
            // Reset on every bind, so assignee rows never show the status icon, chat button or
            // remove button.
            binding.userStatusIcon.isVisible = false
            binding.chatButton.isVisible = false
            binding.removeButton.isVisible = false
        }
    }
}
