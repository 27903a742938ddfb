package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.vallelix.extensions.setVisible

/**
 * Loads the header image of a message into [headerImageView], or hides the view when the message
 * has none. Glide is bound to [rootView], so the load stops with the screen or row.
 */
class HeaderImageRenderer(
    private val rootView: View,
    private val headerImageView: ImageView,
) : Renderer<String?> {

    override fun render(item: String?) {
        headerImageView.setVisible(item != null)
        if (item == null) {
            Glide.with(rootView).clear(headerImageView)
        } else {
            Glide.with(rootView).load(item).centerCrop().into(headerImageView)
        }
    }
}
