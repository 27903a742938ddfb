/*
 * Shows compose video attachments in the video item layout by forwarding every adapter call to one
 * ComposeAttachmentDelegate. The single callback is passed only as the delete listener, so item
 * clicks use the wrapped delegate's default. View type, matching, creation and binding all come
 * from that delegate.
 */
package com.vallelix.controller.adapter.delegates

import android.view.ViewGroup
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import nl.vallelix.libema.R

class HorizontalComposeVideoAttachmentDelegate(
    listener: (ComposeAttachmentUiModel) -> Unit = {},
) : AdapterDelegate<ComposeAttachmentUiModel, ComposeAttachmentDelegate.ViewHolder> {
    private val delegate = ComposeAttachmentDelegate(R.layout.compose_attachment_video_item_view, deleteClickListener = listener)

    override fun getViewType() = delegate.getViewType()

    override fun isForViewType(item: Any, position: Int) = delegate.isForViewType(item, position)

    override fun onBindViewHolder(item: ComposeAttachmentUiModel, holder: ComposeAttachmentDelegate.ViewHolder) {
        delegate.onBindViewHolder(item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ComposeAttachmentDelegate.ViewHolder {
        return delegate.onCreateViewHolder(parent)
    }
}
