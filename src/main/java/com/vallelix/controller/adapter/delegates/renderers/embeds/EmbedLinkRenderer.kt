/*
 * Fills a link-preview card from a URL attachment: a thumbnail in the image view, plus title,
 * description and provider text, each hidden when empty. The card's click listener is set once in
 * init and reports whichever item was rendered last. render must therefore run before the card can
 * be tapped, because reading the unset lateinit item throws.
 */
package com.vallelix.controller.adapter.delegates.renderers.embeds

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.extensions.ViewUtils
import com.vallelix.ui.models.AttachmentUiModel
import nl.vallelix.libema.R

class EmbedLinkRenderer(
    private val layout: View,
    private val messageEmbedUrlImageView: ImageView,
    private val messageEmbedUrlTitleTextView: TextView,
    private val messageEmbedUrlDescriptionTextView: TextView,
    private val messageEmbedUrlProviderTextView: TextView,
    private val attachmentClickListener: (AttachmentUiModel) -> Unit = {}
) : Renderer<AttachmentUiModel.Url> {

    private lateinit var item: AttachmentUiModel.Url

    init {
        layout.setOnClickListener {
            attachmentClickListener(item)
        }
    }

    override fun render(item: AttachmentUiModel.Url) {
        this.item = item

        // Unlike the GIF preview, this load does not fall back to item.url when thumbnailUrl is
        // empty.
        Glide
            .with(layout)
            .asBitmap()
            .load(item.thumbnailUrl)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.broken_image)
            .into(messageEmbedUrlImageView)

        // Each text is assigned even when hidden, which clears any value left from a previous
        // item.
        ViewUtils.setVisible(messageEmbedUrlTitleTextView, item.title.isNotEmpty())
        messageEmbedUrlTitleTextView.text = item.title

        ViewUtils.setVisible(messageEmbedUrlDescriptionTextView, item.description.isNotEmpty())
        messageEmbedUrlDescriptionTextView.text = item.description

        ViewUtils.setVisible(messageEmbedUrlProviderTextView, item.providerUrl.isNotEmpty())
        messageEmbedUrlProviderTextView.text = item.providerUrl
    }
}
