package com.vallelix.controller.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.UserUiModel
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.RowUserBinding

/**
 * Renders one user row: avatar, name and, for plain user lists, pronoun and job title. SELECTED
 * rows get a remove button, USERS rows a checkmark while selected; MENTIONS rows show the name
 * only.
 */
class UserAdapterDelegate(
    private val itemType: UserListAdapter.ItemType,
    onClickCallback: (UserUiModel) -> Unit = {},
    private val onRemoveItemCallback: (UserUiModel) -> Unit = {},
) : AdapterDelegate<UserUiModel, UserAdapterDelegate.ViewHolder> {

    /**
     * Told the clicked user. Holders read it at click time, so a listener replaced on a later
     * render is the one called.
     */
    var listener: (UserUiModel) -> Unit = onClickCallback
        @JvmName("updateListener") set

    fun setListener(listener: (UserUiModel) -> Unit) {
        this.listener = listener
    }

    // Keyed on the model class hash code, shared by every UserAdapterDelegate instance.
    override fun getViewType() = UserUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is UserUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RowUserBinding.inflate(parent.context.inflater, parent, false)
        // Rows fill the width of the vertical lists; picked users' chips sit side by side in a
        // horizontal list, so each is only as wide as its content.
        if (itemType == UserListAdapter.ItemType.SELECTED) {
            binding.root.updateLayoutParams { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: UserUiModel, holder: ViewHolder) = holder.bind(item)

    inner class ViewHolder(private val binding: RowUserBinding) : RecyclerView.ViewHolder(binding.root) {
        // Set in bind before the row can be clicked.
        private lateinit var item: UserUiModel

        init {
            itemView.setOnClickListener { listener.invoke(item) }
            binding.removeButton.setOnClickListener { onRemoveItemCallback.invoke(item) }
        }

        fun bind(user: UserUiModel) {
            item = user

            Glide.with(itemView)
                .load(user.avatarUri)
                .placeholder(R.drawable.grey_circle)
                .circleCrop()
                .into(binding.userAvatarImageView)

            binding.userNameTextView.text = user.name

            val description = listOfNotNull(user.pronoun, user.jobTitle)
                .filter { it.isNotBlank() }
                .joinToString(" · ")
            binding.userDescriptionTextView.text = description
            binding.userDescriptionTextView.setVisible(itemType == UserListAdapter.ItemType.USERS && description.isNotEmpty())

            binding.userStatusIcon.setImageResource(R.drawable.ic_check_circle)
            binding.userStatusIcon.setVisible(itemType == UserListAdapter.ItemType.USERS && user.isSelected)
            binding.removeButton.setVisible(itemType == UserListAdapter.ItemType.SELECTED)
            binding.chatButton.setVisible(false)
        }
    }
}
