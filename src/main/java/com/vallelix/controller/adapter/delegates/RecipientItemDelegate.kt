/*
 * Fills a shared user-row layout with one recipient's avatar and name and hides the row's other
 * controls. Hiding them on every bind keeps a recycled row from showing controls left visible by
 * an earlier use. A row tap reports the item last bound to the holder.
 */
package com.vallelix.controller.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.RecipientItemUiModel
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.RowUserBinding

/**
 * Renders one recipient row (user or group): avatar and name.
 */
class RecipientItemDelegate(
    private val recipientClickListener: (RecipientItemUiModel) -> Unit,
) : AdapterDelegate<RecipientItemUiModel, RecipientItemDelegate.ViewHolder> {

    /**
     * Uses the Kotlin class's hash rather than the Java class's, as TaskDelegate does.
     */
    override fun getViewType() = RecipientItemUiModel::class.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is RecipientItemUiModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(RowUserBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: RecipientItemUiModel, holder: ViewHolder) = holder.bind(item)

    inner class ViewHolder(private val binding: RowUserBinding) : RecyclerView.ViewHolder(binding.root) {
        // Set in bind before the row can be clicked.
        private lateinit var item: RecipientItemUiModel

        init {
            // Reads item at click time, so the callback gets the recipient currently bound to this
            // holder.
            itemView.setOnClickListener { recipientClickListener.invoke(item) }
        }

        fun bind(recipient: RecipientItemUiModel) {
            item = recipient

            // Only a placeholder is set, with no error drawable.
            Glide.with(itemView)
                .load(recipient.avatar)
                .placeholder(R.drawable.grey_circle)
                .circleCrop()
                .into(binding.userAvatarImageView)

            binding.userNameTextView.text = recipient.name
            // This row layout has extra views (description, status icon, remove and chat buttons),
            // and none of them are used here.
            binding.userDescriptionTextView.setVisible(false)
            binding.userStatusIcon.setVisible(false)
            binding.removeButton.setVisible(false)
            binding.chatButton.setVisible(false)
        }
    }
}
