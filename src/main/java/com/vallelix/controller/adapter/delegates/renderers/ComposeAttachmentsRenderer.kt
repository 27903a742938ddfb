package com.vallelix.controller.adapter.delegates.renderers

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.HorizontalComposeAttachmentDelegate
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel

/**
 * Shows the composer's attachments of one [attachmentType] in a horizontal list; the list is
 * hidden while it has nothing to show.
 */
class ComposeAttachmentsRenderer(
    private val recyclerImages: RecyclerView,
    private val attachmentType: ComposeAttachmentUiModel.AttachmentType,
    onAttachmentClicked: (ComposeAttachmentUiModel) -> Unit = {},
    onAttachmentRemoved: (ComposeAttachmentUiModel) -> Unit = {},
) : Renderer<List<ComposeAttachmentUiModel>> {

    private val attachmentsAdapter = DelegatableAdapter().addDelegate(
        HorizontalComposeAttachmentDelegate(onAttachmentClicked, onAttachmentRemoved)
    )

    init {
        recyclerImages.layoutManager = LinearLayoutManager(recyclerImages.context, RecyclerView.HORIZONTAL, false)
        recyclerImages.adapter = attachmentsAdapter
    }

    override fun render(item: List<ComposeAttachmentUiModel>) {
        // Only attachments of this renderer's type are shown, whatever list it is given.
        val attachments = item.filter { it.type == attachmentType }
        attachmentsAdapter.setItems(attachments)
        recyclerImages.isVisible = attachments.isNotEmpty()
    }
}
