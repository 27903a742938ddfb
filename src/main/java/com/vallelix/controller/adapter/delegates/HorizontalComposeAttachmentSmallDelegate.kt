/*
 * Shows compose attachments in the comment item layout by forwarding each adapter call to a single
 * ComposeAttachmentDelegate created with that layout and both click callbacks, each a no-op by
 * default. Holders are that delegate's ViewHolder, and view type and item matching are taken from
 * it unchanged.
 */
package com.vallelix.controller.adapter.delegates

import android.view.ViewGroup
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import nl.vallelix.libema.R

class HorizontalComposeAttachmentSmallDelegate(
    itemClickListener: (ComposeAttachmentUiModel) -> Unit = {},
    deleteClickListener: (ComposeAttachmentUiModel) -> Unit = {},
) : AdapterDelegate<ComposeAttachmentUiModel, ComposeAttachmentDelegate.ViewHolder> {
    private val delegate = ComposeAttachmentDelegate(R.layout.compose_attachment_comment_item_view, itemClickListener, deleteClickListener)

    override fun getViewType() = delegate.getViewType()

    override fun isForViewType(item: Any, position: Int) = delegate.isForViewType(item, position)

    override fun onBindViewHolder(item: ComposeAttachmentUiModel, holder: ComposeAttachmentDelegate.ViewHolder) {
        delegate.onBindViewHolder(item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ComposeAttachmentDelegate.ViewHolder {
        return delegate.onCreateViewHolder(parent)
    }
}
