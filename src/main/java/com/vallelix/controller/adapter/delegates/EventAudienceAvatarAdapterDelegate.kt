/*
 * Builds each cell of the avatar row in code, as a square FrameLayout that stacks an avatar view
 * and a centred counter text at the same size. Because both children always exist, bind only
 * switches which one is visible and fills it. The cell size is fixed in dp and converted to pixels
 * for the screen density when the holder is created. One click listener per holder, set at
 * creation, sends every tap to the same callback whatever the item is.
 */
package com.vallelix.controller.adapter.delegates

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.ui.models.AudienceItem
import com.vallelix.ui.view.imageView.AvatarImageView
import nl.vallelix.libema.R

/**
 * One entry of the avatar row of an event's audience: a user's avatar, or the count of the
 * audience left out as "+N". Any tap calls [onClick], which opens the whole audience.
 */
class EventAudienceAvatarAdapterDelegate(
    private val onClick: () -> Unit,
) : AdapterDelegate<AudienceItem, EventAudienceAvatarAdapterDelegate.ViewHolder> {

    private companion object {
        /**
         * Cell edge length in dp. onCreateViewHolder scales it by density, and the end margin is
         * an eighth of the result.
         */
        const val AVATAR_SIZE_DP = 32
    }

    /**
     * Keyed on AudienceItem's class, so users and counters share this one view type and one cell
     * layout.
     */
    override fun getViewType(): Int = AudienceItem::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is AudienceItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // toInt truncates. For example, density 2.625 gives 32 × 2.625 = 84 px, and the integer
        // division gives a margin of 84 / 8 = 10 px.
        val size = (AVATAR_SIZE_DP * parent.resources.displayMetrics.density).toInt()
        val margin = size / 8
        val avatarView = AvatarImageView(parent.context)
        val counterView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setTextColor(parent.context.getColor(R.color.grey_icon))
        }
        val container = FrameLayout(parent.context).apply {
            // The container is the RecyclerView item root, so it takes RecyclerView.LayoutParams;
            // marginEnd spaces neighbouring cells apart.
            layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = margin }
            addView(avatarView, FrameLayout.LayoutParams(size, size))
            addView(counterView, FrameLayout.LayoutParams(size, size))
        }
        return ViewHolder(container, avatarView, counterView)
    }

    override fun onBindViewHolder(item: AudienceItem, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(
        itemView: View,
        private val avatarView: AvatarImageView,
        private val counterView: TextView,
    ) : RecyclerView.ViewHolder(itemView) {

        init {
            // The listener never reads the bound item, so an avatar cell and a "+N" cell give the
            // same callback.
            itemView.setOnClickListener { onClick() }
        }

        fun bind(item: AudienceItem) {
            when (item) {
                is AudienceItem.User -> {
                    // Both visibilities are set on every bind because one holder can be reused for
                    // a user cell after a counter cell, and the reverse.
                    avatarView.visibility = View.VISIBLE
                    counterView.visibility = View.GONE
                    // The placeholder and the error image are the same drawable, so a slow,
                    // missing or failing avatar load looks alike.
                    Glide.with(itemView)
                        .load(item.avatar)
                        .placeholder(R.drawable.icons_user_avatar_placeholder)
                        .error(R.drawable.icons_user_avatar_placeholder)
                        .circleCrop()
                        .into(avatarView.target)
                }

                is AudienceItem.Counter -> {
                    avatarView.visibility = View.GONE
                    counterView.visibility = View.VISIBLE
                    // The count is turned into a string before it fills the format resource; for
                    // example, 5 becomes the argument "5".
                    counterView.text = itemView.resources.getString(R.string.EVENT_AVATAR_LIST_EXTRA_COUNT, item.count.toString())
                }
            }
        }
    }
}
