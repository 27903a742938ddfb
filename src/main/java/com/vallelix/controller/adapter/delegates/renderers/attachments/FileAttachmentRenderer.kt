/*
 * Binds a file attachment row. The listeners are set once at construction and read the item stored
 * by the latest render, so a reused row reports the attachment it shows now.
 */
package com.vallelix.controller.adapter.delegates.renderers.attachments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallelix.controller.adapter.delegates.renderers.Renderer
import com.vallelix.ui.models.AttachmentUiModel

/**
 * Binds one file attachment: its type icon, name and size, a click on the row and a click on the
 * options button.
 */
class FileAttachmentRenderer(
    private val fileLinearLayout: View,
    private val fileImageView: ImageView,
    private val fileNameTextView: TextView,
    private val fileSizeTextView: TextView,
    private val optionsImageButton: View,
    private val attachmentClickListener: (AttachmentUiModel.File) -> Unit,
    private val attachmentOptionsClickListener: (AttachmentUiModel.File) -> Unit,
) : Renderer<AttachmentUiModel.File> {

    /**
     * Render must set this before any click, since reading it earlier throws.
     */
    private lateinit var item: AttachmentUiModel.File

    init {
        // Each lambda reads item when the click happens, not when it is registered.
        fileLinearLayout.setOnClickListener { attachmentClickListener(item) }
        optionsImageButton.setOnClickListener { attachmentOptionsClickListener(item) }
    }

    override fun render(item: AttachmentUiModel.File) {
        this.item = item

        fileImageView.setImageResource(item.smallIconResId)
        fileNameTextView.text = item.name
        fileSizeTextView.text = item.byteSize
    }
}
