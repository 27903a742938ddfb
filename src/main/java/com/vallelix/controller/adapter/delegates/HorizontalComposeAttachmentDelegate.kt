/*
 * Presents compose attachments in the horizontal item layout by forwarding every adapter call to
 * one ComposeAttachmentDelegate. That delegate is built with this layout and the two click
 * callbacks, each of which does nothing by default. View type, item matching, holder creation and
 * binding are therefore exactly those of the wrapped delegate.
 */
package com.vallelix.controller.adapter.delegates

import android.view.ViewGroup
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import nl.vallelix.libema.R

class HorizontalComposeAttachmentDelegate(
    itemClickListener: (ComposeAttachmentUiModel) -> Unit = {},
    deleteClickListener: (ComposeAttachmentUiModel) -> Unit = {},
) : AdapterDelegate<ComposeAttachmentUiModel, ComposeAttachmentDelegate.ViewHolder> {
    private val delegate = ComposeAttachmentDelegate(R.layout.compose_attachment_horizontal_item_view, itemClickListener, deleteClickListener)

    override fun getViewType() = delegate.getViewType()

    override fun isForViewType(item: Any, position: Int) = delegate.isForViewType(item, position)

    override fun onBindViewHolder(item: ComposeAttachmentUiModel, holder: ComposeAttachmentDelegate.ViewHolder) {
        delegate.onBindViewHolder(item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ComposeAttachmentDelegate.ViewHolder {
        return delegate.onCreateViewHolder(parent)
    }
}
