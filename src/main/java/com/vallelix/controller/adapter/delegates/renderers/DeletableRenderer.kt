package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.Deletable

/**
 * A deleted message keeps only its "deleted" text in place of the body: its like button, reaction
 * count, embed and "read more" are hidden. For a message that is not deleted only the like button
 * is shown again; the other views belong to their own renderers.
 */
class DeletableRenderer(
    private val containerLikeButton: View,
    private val txtReactionsCount: View,
    private val messageEmbedLayout: View,
    private val readMoreTextView: View,
    private val messageBodyTextView: TextView,
) : Renderer<Deletable> {

    override fun render(item: Deletable) {
        val isDeleted = item.isDeleted()
        containerLikeButton.setVisible(!isDeleted)
        if (isDeleted) {
            txtReactionsCount.setVisible(false)
            messageEmbedLayout.setVisible(false)
            readMoreTextView.setVisible(false)
            messageBodyTextView.text = item.deletedText
        }
    }
}
