/*
 * Builds the view for a url attachment in code and adds it to secondaryLayout. render decides
 * between a gif frame and a link block, creates plain views with layout params, and leaves the
 * filling to EmbedGifRenderer or EmbedLinkRenderer. When shouldClearLayout is true, earlier views
 * are removed first, so only one embed remains.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelix.controller.adapter.delegates.renderers.embeds.EmbedGifRenderer
import com.vallelix.controller.adapter.delegates.renderers.embeds.EmbedLinkRenderer
import com.vallelix.ui.models.AttachmentUiModel
import nl.vallelix.libema.R

/**
 * Renders a url attachment into secondaryLayout: a playable preview for GIFs, an image with
 * title, description and provider for every other link. relativeLayout is the embed's container
 * and supplies the context.
 *
 * The composer shows one embed at a time and clears secondaryLayout first; message rows pass
 * shouldClearLayout = false because the url is added next to the message's other attachments.
 */
class EmbedUrlRenderer(
    private val relativeLayout: View,
    private val secondaryLayout: ViewGroup,
    private val attachmentClickListener: (AttachmentUiModel) -> Unit = {},
    private val shouldClearLayout: Boolean = true,
) : Renderer<AttachmentUiModel.Url> {

    // Taken once from relativeLayout and then used to create every view this renderer builds.
    private val context = relativeLayout.context

    override fun render(item: AttachmentUiModel.Url) {
        // Without this, repeated renders would stack embeds, since each render adds one new view.
        if (shouldClearLayout) {
            secondaryLayout.removeAllViews()
        }
        // A url is treated as a gif if its urlType says so or if isGiphyGif reports it; every
        // other url becomes a link block.
        val view = if (item.urlType == AttachmentUiModel.UrlType.GIF || item.isGiphyGif()) {
            gifView(item)
        } else {
            linkView(item)
        }
        secondaryLayout.addView(view)
    }

    // Stacks three views in one frame: the preview, the gif view (starting GONE), and a play icon
    // centred above them. EmbedGifRenderer then handles loading and switching between them.
    private fun gifView(item: AttachmentUiModel.Url): View {
        val previewImageView = ImageView(context).apply { adjustViewBounds = true }
        val gifImageView = ImageView(context).apply {
            adjustViewBounds = true
            visibility = View.GONE
        }
        val playImageView = ImageView(context).apply { setImageResource(R.drawable.ic_play) }
        val frame = FrameLayout(context).apply {
            addView(previewImageView, FrameLayout.LayoutParams(MATCH, WRAP))
            addView(gifImageView, FrameLayout.LayoutParams(MATCH, WRAP))
            addView(playImageView, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }
        EmbedGifRenderer(frame, previewImageView, gifImageView, playImageView).render(item)
        return frame
    }

    // Image, title, description and provider are placed top to bottom, each filling the width at
    // its own height, and EmbedLinkRenderer fills them and wires the click listener.
    private fun linkView(item: AttachmentUiModel.Url): View {
        val imageView = ImageView(context).apply { adjustViewBounds = true }
        val titleTextView = TextView(context)
        val descriptionTextView = TextView(context)
        val providerTextView = TextView(context)
        val link = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(imageView, titleTextView, descriptionTextView, providerTextView).forEach {
                addView(it, LinearLayout.LayoutParams(MATCH, WRAP))
            }
        }
        EmbedLinkRenderer(
            layout = link,
            messageEmbedUrlImageView = imageView,
            messageEmbedUrlTitleTextView = titleTextView,
            messageEmbedUrlDescriptionTextView = descriptionTextView,
            messageEmbedUrlProviderTextView = providerTextView,
            attachmentClickListener = attachmentClickListener,
        ).render(item)
        return link
    }

    // Short names for the layout param constants used throughout the builders above.
    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
