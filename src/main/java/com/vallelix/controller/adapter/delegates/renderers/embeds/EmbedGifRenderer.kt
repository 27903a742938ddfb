/*
 * Shows a URL attachment as a still preview that the user can switch to an animated GIF and back.
 * render stores the item, resets to the stopped state, then wires the clicks: the play overlay
 * starts playback and tapping the animated view toggles it. Whether the GIF is playing is never
 * stored; it is read back from the animated view's visibility, so playGif and stopGif always
 * change visibility before loading.
 */
package com.vallelix.controller.adapter.delegates.renderers.embeds

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.extensions.ViewUtils
import com.vallelix.ui.models.AttachmentUiModel
import nl.vallelix.libema.R

class EmbedGifRenderer(
    layout: View,
    private val embedPreviewImageView: ImageView,
    private val embedGifImageView: ImageView,
    private val playGifImageView: View
) : Renderer<AttachmentUiModel.Url> {

    private val glideRequests = Glide.with(layout)

    private lateinit var item: AttachmentUiModel.Url

    override fun render(item: AttachmentUiModel.Url) {
        this.item = item

        // Resetting first means a reused renderer never keeps animating the previous item's GIF.
        stopGif()

        embedGifImageView.setOnClickListener {
            toggleGif()
        }
        playGifImageView.setOnClickListener {
            playGif()
        }
    }

    private fun toggleGif() {
        if (isGifPlaying())
            stopGif()
        else
            playGif()
    }

    private fun stopGif() {
        ViewUtils.setVisible(playGifImageView, true)
        ViewUtils.setVisible(embedGifImageView, false)

        showGifThumbnail()
    }

    private fun playGif() {
        ViewUtils.setVisible(playGifImageView, false)
        ViewUtils.setVisible(embedGifImageView, true)

        loadInto(
            builder = glideRequests.asGif(),
            url = item.url,
            target = embedGifImageView
        )
    }

    /**
     * Playing state comes from visibility rather than a flag, so anything else that shows or hides
     * this view changes what a tap does.
     */
    private fun isGifPlaying(): Boolean = ViewUtils.getVisible(embedGifImageView)

    private fun showGifThumbnail() {
        loadInto(
            builder = glideRequests
                .asBitmap()
                .placeholder(R.drawable.image_placeholder),
            // Falls back to the full url when no thumbnail is available
            url = item.thumbnailUrl.ifEmpty {
                item.url
            },
            target = embedPreviewImageView
        )
    }

    /**
     * Both loads go through here, so a failed request shows broken_image in either view.
     */
    private fun <T> loadInto(builder: RequestBuilder<T>, url: String, target: ImageView) =
        builder
            .load(url)
            .error(R.drawable.broken_image)
            .into(target)
}
