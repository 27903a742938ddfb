/*
 * Binds a video attachment preview and switches the view between a processing state and a playable
 * state. render takes the video paired with its message type, which picks the processing text, and
 * stores the video so the click listener set in init can read it.
 */
package com.vallelix.controller.adapter.delegates.renderers.attachments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.extensions.ViewUtils
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.AttachmentUiModel
import nl.vallelix.libema.R

class VideoAttachmentRenderer(
    private val layout: View,
    private val messageEmbedVideoIcon: View,
    private val messageEmbedImageView: ImageView,
    private val videoProcessingViews: View,
    private val videoProcessingDescription: TextView,
    private val numVideoViews: View,
    private val numVideoViewsTextView: TextView,
    private val attachmentClickListener: (AttachmentUiModel.Video) -> Unit
) : Renderer<Pair<AttachmentUiModel.Video, MessageModel.Type>> {


    /**
     * Set on every render; a click before the first render throws on this uninitialized lateinit.
     */
    lateinit var item: AttachmentUiModel.Video

    init {
        layout.setOnClickListener {
            // Taps are ignored while the video is still processing, so the callback only fires for
            // finished videos.
            if (!item.isProcessing) {
                attachmentClickListener(item)
            }
        }
    }

    override fun render(item: Pair<AttachmentUiModel.Video, MessageModel.Type>) {
        val video = item.first
        this.item = video

        // The play icon and the processing views are always in opposite visibility states.
        ViewUtils.setVisible(messageEmbedVideoIcon, !video.isProcessing)
        ViewUtils.setVisible(videoProcessingViews, video.isProcessing)
        videoProcessingDescription.apply {
            setText(
                when (item.second) {
                    // NEWS messages get their own processing text; every other message type gets
                    // the same post-success string.
                    MessageModel.Type.NEWS -> R.string.ALERT_NEWS_PROCESSING_VIDEO
                    else -> R.string.POST_MESSAGE_VIDEO_SUCCESS
                }
            )
        }

        // A null views count hides the counter while still writing null to its text.
        ViewUtils.setVisible(numVideoViews, video.viewsCount != null)
        numVideoViewsTextView.text = video.viewsCount

        // Shows the placeholder while loading and the broken-image drawable if the preview fails
        // to load.
        Glide.with(layout).load(video.previewUrl)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.broken_image)
            .into(messageEmbedImageView)
    }
}
