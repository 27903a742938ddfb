/*
 * Shows one task-feedback row in a delegate-based list adapter and passes the bound item's URL to
 * the click callback.
 */
package com.vallelix.feature.tasks.other

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.feature.tasks.data.TaskUiModel.TaskFeedbackUiModel

import java.net.URL
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemFeedbackBinding

class TasksFeedbackDelegate(
    private val itemClickListener: (URL) -> Unit,
) : AdapterDelegate<TaskFeedbackUiModel, TasksFeedbackDelegate.ViewHolder> {
    /**
     * The view type comes from the delegate class's hash, so it stays the same for every instance
     * during one run and must not match another delegate's type in the same adapter.
     */
    override fun getViewType() = TasksFeedbackDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is TaskFeedbackUiModel

    override fun onBindViewHolder(item: TaskFeedbackUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        with(parent.context) {
            ViewHolder(ItemFeedbackBinding.inflate(inflater, parent, false))
        }

    inner class ViewHolder(binding: ItemFeedbackBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var item: TaskFeedbackUiModel

        /**
         * The click handler is attached once and reads item only when clicked, so a recycled
         * holder reports its latest bound URL; a click before bind would fail on the uninitialised
         * lateinit.
         */
        init {
            binding.feedbackContainer.setOnClickListener {
                itemClickListener.invoke(item.url)
            }
            // Fixed text, set once per holder; bind only records the item.
            binding.informationTextView.text =
                itemView.context.getString(R.string.TASKS_FEEDBACK_INFORMATION)
        }

        fun bind(item: TaskFeedbackUiModel) {
            this.item = item
        }
    }
}
