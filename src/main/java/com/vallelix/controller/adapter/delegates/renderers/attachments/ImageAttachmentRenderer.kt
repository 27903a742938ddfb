/*
 * Binds an image attachment into a clickable view, taking one of two loading paths by a flag fixed
 * at construction. With isLowDataModeEnabled set, render sizes the ImageView from the image's own
 * height and width and loads a small or big preview URL with Glide; otherwise it wraps the height
 * and hands the image to TimelineOptimizedImageLoader.
 */
package com.vallelix.controller.adapter.delegates.renderers.attachments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.extensions.fallback
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.TimelineOptimizedImageLoader
import nl.vallelix.libema.R

class ImageAttachmentRenderer(
    private val layout: View,
    private val messageEmbedImageView: ImageView,
    private val shouldDisplaySmallImage: Boolean,
    private val attachmentClickListener: (AttachmentUiModel.Image) -> Unit,
    val timelineOptimizedImageLoader: TimelineOptimizedImageLoader,
    val isLowDataModeEnabled: Boolean
) : Renderer<AttachmentUiModel.Image> {

    /**
     * Replaced on every render and read by the click listener, so a click before the first render
     * throws on the uninitialized lateinit.
     */
    lateinit var item: AttachmentUiModel.Image

    init {
        layout.setOnClickListener {
            attachmentClickListener(item)
        }
    }

    override fun render(item: AttachmentUiModel.Image) {
        this.item = item
        if (isLowDataModeEnabled) {
            // Resize the imageView displaying the image based on the original height/width of the image
            val layoutParams = messageEmbedImageView.layoutParams as ConstraintLayout.LayoutParams
            // A tall image, 300 high by 100 wide, gives 3 and "w,2:3"; a wide one, 100 by 400,
            // gives 0.25 and "w,2:1"; anything from 0.5 to 1.5 gives null, so no ratio is applied
            // and the height wraps instead.
            val ratio = getSafeRatio(item.height.toFloat(), item.width.toFloat())
            layoutParams.dimensionRatio = ratio
            if (ratio == null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            messageEmbedImageView.layoutParams = layoutParams

            val url = if (shouldDisplaySmallImage) item.previewUrlSmall else item.previewUrlBig

            // The fallback extension receives both the chosen URL and previewFallbackUrl, while
            // the placeholder shows until loading finishes.
            Glide
                .with(layout)
                .load(url)
                .placeholder(R.drawable.image_placeholder)
                .fallback(layout.context, url, item.previewFallbackUrl)
                .into(messageEmbedImageView)

        } else {
            // Only the height is reset here; the loader is given the full model and decides how
            // the image is fetched.
            val layoutParams = messageEmbedImageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            messageEmbedImageView.layoutParams = layoutParams

            timelineOptimizedImageLoader.loadImage(item, messageEmbedImageView)
        }
    }

    private fun getSafeRatio(height: Float, width: Float): String? { //TODO verify if the range is OK
        // A zero width gives Infinity, which takes the tall branch, and zero over zero gives NaN,
        // which fails both comparisons and yields null.
        val imageRatio = height / width
        return when {
            imageRatio > 1.5 -> "w,2:3"
            imageRatio < 0.5 -> "w,2:1"
            else -> null
        }
    }
}
