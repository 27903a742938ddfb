/*
 * Sets the external-user marker on the avatar, then runs the shared author avatar rendering, for
 * items that are both HasAvatar and HasAuthor.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.models.HasUserAuthor
import com.vallelix.ui.view.imageView.AvatarImageView

class UserAuthorAvatarRenderer<T>(
    layout: View,
    private val messageAvatarImageView: AvatarImageView,
    messageHeaderTextView: TextView?,
) : Renderer<T> where T : HasAvatar, T : HasAuthor {

    private val authorAvatarRenderer: AuthorAvatarRenderer<T> = AuthorAvatarRenderer(
        layout = layout,
        messageAvatarImageView = messageAvatarImageView,
        messageHeaderTextView = messageHeaderTextView,
    )

    override fun render(item: T) {
        // Items that are not HasUserAuthor leave the avatar's external flag as the previous render
        // set it.
        if (item is HasUserAuthor) {
            messageAvatarImageView.setIsExternalUser(item.isExternalAuthor)
        }
        authorAvatarRenderer.render(item)
    }
}
