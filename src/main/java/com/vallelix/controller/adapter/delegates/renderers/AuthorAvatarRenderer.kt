/*
 * Loads a message author's avatar with Glide into an AvatarImageView target and picks one of three
 * images. It uses an alert drawable when posting failed, the author's avatar cropped to a circle
 * when authorEid is present, and otherwise the plain placeholder.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasPostingFailed
import com.vallelix.ui.view.imageView.AvatarImageView
import nl.vallelix.libema.R

class AuthorAvatarRenderer<T>(
    private val layout: View,
    private val messageAvatarImageView: AvatarImageView,
    private val messageHeaderTextView: TextView?
) : Renderer<T> where T : HasAvatar, T : HasAuthor {

    override fun render(item: T) {
        // The failed state is checked only for items that also implement HasPostingFailed, and it
        // takes precedence over the author data.
        if (item is HasPostingFailed && item.isPostingFailed) {
            Glide.with(layout).load(R.drawable.avatar_alert).into(messageAvatarImageView.target)
        } else {
            if (item.authorEid != null) {
                Glide.with(layout)
                    .load(item.authorAvatar)
                    .placeholder(R.drawable.icons_user_avatar_placeholder)
                    .circleCrop()
                    .into(messageAvatarImageView.target)
            } else {
                Glide.with(layout).load(R.drawable.icons_user_avatar_placeholder)
                    .into(messageAvatarImageView.target)
                // Only the no-author branch touches the header, and only when a header view was
                // supplied.
                messageHeaderTextView?.text = ""
            }
        }
    }
}
