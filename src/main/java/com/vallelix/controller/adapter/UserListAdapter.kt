/*
 * Shows UserResponse items through the single delegate added in init; any other item type makes
 * DelegatableAdapter throw. Each row is bound from its user plus adapter-wide state: the pronoun
 * options and switch from setPronouns, itemType, rsvpFilter and isChatEnabled. Clicks are wired
 * once per view holder and act on the user last bound to it.
 */
package com.vallelix.controller.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.extensions.setVisible
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.api.response.UserResponse
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.RowUserBinding

/**
 * The list of users of UserListFragment (UserResponse items). [itemType] picks what a row shows:
 * audience rows the user's RSVP (or [rsvpFilter] when the user has none), birthday rows a cake.
 * With [isChatEnabled] every row that is not a deleted user gets a chat button.
 */
class UserListAdapter(
    private val context: Context?,
    private val onUserClick: (UserResponse) -> Unit,
    private val onChatClick: (UserResponse) -> Unit,
    private val itemType: ItemType,
    private val rsvpFilter: MessageResponse.RsvpStatus?,
    private val isChatEnabled: Boolean,
) : DelegatableAdapter() {

    /** The kinds of user rows, shared with UserAdapterDelegate. */
    enum class ItemType {
        USERS,
        SELECTED,
        MENTIONS,
        AUDIENCE,
        BIRTHDAYS,
    }

    /**
     * Empty and switched off until setPronouns is called, so no pronoun shows before then.
     */
    private var pronouns: List<PronounsResponse.Options> = emptyList()
    private var arePronounsEnabled = false

    init {
        addDelegate(UserResponseDelegate())
    }

    /**
     * Pronoun codes of the users are shown through [pronounsList] (PronounsResponse.Options), and
     * only while [pronounsEnabled]. Redraws all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPronouns(pronounsList: List<*>?, pronounsEnabled: Boolean) {
        // Items of any other type are dropped, and a null list counts as empty.
        pronouns = pronounsList?.filterIsInstance<PronounsResponse.Options>().orEmpty()
        arePronounsEnabled = pronounsEnabled
        // Every row is redrawn because any row's description line can change.
        notifyDataSetChanged()
    }

    /** A non-empty custom pronoun wins over the text of the predefined code. */
    private fun pronounOf(user: UserResponse): String? {
        // Example: a custom "they/them" wins over the code. With an empty custom value, a
        // predefined code that matches an option gives that option's value. A code with no match
        // gives null, and the row then shows only the job title.
        if (!arePronounsEnabled) return null
        val userPronouns = user.pronouns ?: return null
        return if (userPronouns.custom.isNullOrEmpty()) {
            pronouns.firstOrNull { it.code == userPronouns.predefined }?.value
        } else {
            userPronouns.custom
        }
    }

    private inner class UserResponseDelegate : AdapterDelegate<UserResponse, UserViewHolder> {
        /**
         * The view type is the class hash. It must differ from the view types of the adapter's
         * other delegates, and this adapter has only this one.
         */
        override fun getViewType() = UserResponse::class.java.hashCode()

        override fun isForViewType(item: Any, position: Int) = item is UserResponse

        /**
         * Inflates with the adapter's context when one was given, else with the parent's.
         */
        override fun onCreateViewHolder(parent: ViewGroup) =
            UserViewHolder(RowUserBinding.inflate((context ?: parent.context).inflater, parent, false))

        override fun onBindViewHolder(item: UserResponse, holder: UserViewHolder) = holder.bind(item)
    }

    private inner class UserViewHolder(private val binding: RowUserBinding) : RecyclerView.ViewHolder(binding.root) {
        // Set in bind before the row can be clicked.
        private lateinit var user: UserResponse

        init {
            // Both listeners read user when tapped, so they follow the holder through rebinding.
            itemView.setOnClickListener { onUserClick.invoke(user) }
            binding.chatButton.setOnClickListener { onChatClick.invoke(user) }
        }

        fun bind(user: UserResponse) {
            this.user = user

            Glide.with(itemView)
                .load(user.avatarThumbnailUrl)
                .placeholder(R.drawable.grey_circle)
                .circleCrop()
                .into(binding.userAvatarImageView)

            // fullName wins. Without it, first and family names are joined by a space with missing
            // parts skipped, so a user with neither shows an empty name.
            binding.userNameTextView.text = user.fullName
                ?: listOfNotNull(user.name?.firstName, user.name?.familyName).joinToString(" ")

            // Example: pronoun "she/her" and job title "Designer" give "she/her · Designer". Blank
            // parts are dropped, and with nothing left the line is hidden.
            val description = listOfNotNull(pronounOf(user), user.jobTitle)
                .filter { it.isNotBlank() }
                .joinToString(" · ")
            binding.userDescriptionTextView.text = description
            binding.userDescriptionTextView.setVisible(description.isNotEmpty())

            val statusIcon = when (itemType) {
                // The user's own RSVP wins; rsvpFilter fills in only when meta or its rsvp is
                // null. UNSPECIFIED from the user gives no icon even when a filter is set.
                ItemType.AUDIENCE -> when (user.meta?.rsvp ?: rsvpFilter) {
                    MessageResponse.RsvpStatus.YES -> R.drawable.ic_check_circle
                    MessageResponse.RsvpStatus.NO -> R.drawable.ic_cross
                    MessageResponse.RsvpStatus.MAYBE -> R.drawable.ic_bell_rsvp
                    MessageResponse.RsvpStatus.UNSPECIFIED, null -> null
                }
                ItemType.BIRTHDAYS -> R.drawable.ic_cake
                else -> null
            }
            // The image is set only when there is an icon, but visibility is always updated, so a
            // recycled row never keeps an earlier icon.
            statusIcon?.let { binding.userStatusIcon.setImageResource(it) }
            binding.userStatusIcon.setVisible(statusIcon != null)

            // A null isDeleted counts as not deleted, so such users still get the chat button.
            binding.chatButton.setVisible(isChatEnabled && user.isDeleted != true)
            // The remove button stays hidden on every row of this list.
            binding.removeButton.setVisible(false)
        }
    }
}
