package com.vallelix.controller.adapter.delegates

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setCheckedSilently
import com.vallelix.extensions.setVisible
import com.vallelix.feature.tasks.data.TaskUiModel.TaskItemUiModel
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemTaskBinding

/**
 * Renders one task row of the tasks list: status check box, title, due date, assignee and
 * counters, plus a more button for the task options.
 */
class TaskDelegate(
    private val taskStatusChangedListener: (TaskItemUiModel, Boolean) -> Unit,
    private val taskClickListener: (TaskItemUiModel) -> Unit,
    private val taskMoreClickListener: (TaskItemUiModel) -> Unit,
) : AdapterDelegate<TaskItemUiModel, TaskDelegate.ViewHolder> {

    override fun getViewType() = TaskItemUiModel::class.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is TaskItemUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemTaskBinding.inflate(parent.context.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: TaskItemUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set in bind before any click can reach it; listeners read it at click time, so a
         * recycled holder reports the item it was last bound to.
         */
        lateinit var item: TaskItemUiModel

        private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            taskStatusChangedListener.invoke(item, isChecked)
        }

        init {
            binding.taskContentLayout.setOnClickListener {
                taskClickListener.invoke(item)
            }
            binding.moreImageView.setOnClickListener {
                taskMoreClickListener.invoke(item)
            }
        }

        fun bind(item: TaskItemUiModel) {
            this.item = item
            val context = itemView.context

            binding.taskStatusCheckBox.isEnabled = item.isAllowedToChangeStatus
            // Set without the listener, so binding a row does not report a status change.
            binding.taskStatusCheckBox.setCheckedSilently(item.isCompleted, checkedChangeListener)

            binding.taskTitleTextView.text = item.translation?.title ?: item.title

            binding.dueDateTextView.text = item.dueDateText
            binding.dueDateTextView.setVisible(item.dueDateText != null)
            binding.dueDateTextView.setTextColor(
                context.getColorCompat(
                    if (item.isOverdueAndNotCompleted()) R.color.error else R.color.message_secondary_text_color
                )
            )

            binding.assignedToTextView.text = item.assignedToLabel
            binding.assignedToTextView.setVisible(item.assignedToLabel != null)

            binding.attachmentImageView.setVisible(item.hasAttachments)
            binding.sharedImageView.setVisible(item.showSharedIcon)

            binding.commentsCountTextView.text = item.numComments.toString()
            binding.commentsCountTextView.setVisible(item.numComments > 0)

            binding.moreImageView.setVisible(item.showMoreIcon)
        }
    }
}
