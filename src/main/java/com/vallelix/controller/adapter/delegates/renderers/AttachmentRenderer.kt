/*
 * Builds the attachment area of a message card. Each render clears the embed container, walks the
 * item's attachments in order and appends one inflated view per kind, handing each view to a
 * renderer for that kind along with the shared click and swipe callbacks. File views get card
 * margins computed once per render, and videos also receive the message type. URL attachments go
 * to an embed renderer that is given both containers. The container is then shown or hidden
 * according to whether the attachment list is empty.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.vallelix.controller.adapter.delegates.renderers.attachments.FileAttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.attachments.ImageAttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.attachments.SliderAttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.attachments.VideoAttachmentRenderer
import com.vallelix.extensions.inflater
import com.vallelix.extensions.ViewUtils
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.HasAttachments
import com.vallelix.util.TimelineOptimizedImageLoader
import nl.vallelix.libema.R

/**
 * Views are added to messageEmbedLayout. layout only supplies the Context and acts as the parent
 * for inflation, so inflated roots get layout params without being attached to it. Callbacks
 * default to no-ops, so callers pass only the ones they need.
 */
class AttachmentRenderer(
    private val layout: ViewGroup,
    private val messageEmbedLayout: ViewGroup,
    private val shouldDisplaySmallImage: Boolean,
    private val attachmentClickListener: (AttachmentUiModel) -> Unit = { },
    private val sliderAttachmentClickListener: (AttachmentUiModel.Slider, Int) -> Unit = { _, _ -> },
    private val attachmentOptionsClickListener: (AttachmentUiModel.File) -> Unit = { },
    private val sliderSwipeListener: () -> Unit = { },
    private val isLowDataModeEnabled: Boolean,
    private val isAddAttachmentsPadding: Boolean = false,
) : Renderer<HasAttachments> {

    private val context: Context = layout.context

    // Each loader is created on first use and then reused for every image or slider this renderer
    // draws, across render calls. The image variant is created with false and the slider variant
    // with true.
    private val timelineOptimizedLoaderForImage by lazy { TimelineOptimizedImageLoader.create(context, false) }
    private val timelineOptimizedLoaderForSlider by lazy { TimelineOptimizedImageLoader.create(context, true) }

    override fun render(item: HasAttachments) {
        // Computed once per render call and used only for file attachments. The top margin always
        // applies, while the left margin is 0 for COMMENT messages, so files in comments sit flush
        // with the container edge.
        val margin = context.resources.getDimensionPixelSize(R.dimen.margin_card_vertical)
        val marginLeft = when (item.type) {
            MessageModel.Type.COMMENT -> 0
            else -> context.resources.getDimensionPixelSize(R.dimen.margin_card_horizontal)
        }
        val inflater = context.inflater
        // Clearing first lets the same container be rendered again, for example when a view is
        // rebound, without keeping views from the previous item.
        messageEmbedLayout.removeAllViews()
        item.attachments.forEach { attachment ->
            when (attachment) {
                is AttachmentUiModel.Url ->
                    EmbedUrlRenderer(
                        layout,
                        messageEmbedLayout,
                        attachmentClickListener,
                        false
                    ).render(attachment)

                is AttachmentUiModel.File ->
                    messageEmbedLayout.addView(fileLayout(inflater, margin, marginLeft, attachment))

                is AttachmentUiModel.Video ->
                    messageEmbedLayout.addView(videoLayout(inflater, attachment to item.type))

                is AttachmentUiModel.Image ->
                    messageEmbedLayout.addView(imageLayout(inflater, attachment))

                is AttachmentUiModel.Slider ->
                    messageEmbedLayout.addView(sliderLayout(inflater, attachment))

                is AttachmentUiModel.Images -> {
                    // Not rendered here.
                }
            }
        }
        // Visibility depends only on whether the list is empty, not on how many views were added
        // above.
        ViewUtils.setVisible(messageEmbedLayout, item.attachments.isNotEmpty())
    }

    // Slider views use the slider loader and the slider click listener, which receives an Int
    // alongside the slider model.
    private fun sliderLayout(inflater: LayoutInflater, item: AttachmentUiModel.Slider): View =
        inflater.inflate(R.layout.message_embed_image_slider_view, layout, false).apply {
            SliderAttachmentRenderer(
                messageEmbedSliderLayout = findViewById(R.id.message_embed_slider_layout),
                messageEmbedSliderIndicator = findViewById(R.id.message_embed_slider_indicator),
                shouldDisplaySmallImage = shouldDisplaySmallImage,
                sliderAttachmentClickListener = sliderAttachmentClickListener,
                sliderSwipeListener = sliderSwipeListener,
                timelineOptimizedImageLoader = timelineOptimizedLoaderForSlider,
                isLowDataModeEnabled = isLowDataModeEnabled,
            ).render(item)
        }

    private fun imageLayout(inflater: LayoutInflater, item: AttachmentUiModel.Image): View =
        inflater.inflate(R.layout.message_embed_image_view, layout, false).apply {
            ImageAttachmentRenderer(
                layout = this,
                messageEmbedImageView = findViewById(R.id.message_embed_image_view),
                shouldDisplaySmallImage = shouldDisplaySmallImage,
                attachmentClickListener = attachmentClickListener,
                timelineOptimizedImageLoader = timelineOptimizedLoaderForImage,
                isLowDataModeEnabled = isLowDataModeEnabled,
            ).render(item)
        }

    // The message type travels with the video model as a Pair, so the video renderer gets both
    // through its single render argument.
    private fun videoLayout(inflater: LayoutInflater, item: Pair<AttachmentUiModel.Video, MessageModel.Type>): View =
        inflater.inflate(R.layout.message_embed_video_thumbnail_view, layout, false).apply {
            VideoAttachmentRenderer(
                layout = this,
                messageEmbedVideoIcon = findViewById(R.id.message_embed_video_icon),
                messageEmbedImageView = findViewById(R.id.message_embed_video_thumbnail),
                videoProcessingViews = findViewById(R.id.videoProcessingViews),
                videoProcessingDescription = findViewById(R.id.videoProcessingDescription),
                numVideoViews = findViewById(R.id.numVideoViews),
                numVideoViewsTextView = findViewById(R.id.numVideoViewsTextView),
                attachmentClickListener = attachmentClickListener,
            ).render(item)
        }

    // Unlike the other kinds, this view's params are replaced with LinearLayout params that fill
    // the parent's width and wrap the height, and they carry the top and left margins from render.
    private fun fileLayout(inflater: LayoutInflater, topMargin: Int, leftMargin: Int, item: AttachmentUiModel.File): View =
        inflater.inflate(R.layout.message_embed_file_view, layout, false).apply {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = topMargin
            layoutParams.leftMargin = leftMargin
            setLayoutParams(layoutParams)
            FileAttachmentRenderer(
                fileLinearLayout = this,
                fileImageView = findViewById(R.id.message_file_image_view),
                fileNameTextView = findViewById(R.id.message_file_name_text_view),
                fileSizeTextView = findViewById(R.id.message_file_size_text_view),
                optionsImageButton = findViewById(R.id.message_options_image_button),
                attachmentClickListener = attachmentClickListener,
                attachmentOptionsClickListener = attachmentOptionsClickListener
            ).render(item)
            if (isAddAttachmentsPadding) {
                // Converts 15 dp to pixels, rounding half up. At density 2.625, 15 × 2.625 + 0.5 =
                // 39.875, which truncates to 39 px.
                val dp15 = (15 * resources.displayMetrics.density + 0.5f).toInt()
                // This runs after the file renderer has rendered the item, so this start margin is
                // applied to the file icon last.
                findViewById<ImageView>(R.id.message_file_image_view).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = dp15
                }
            }
        }
}
