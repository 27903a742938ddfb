/*
 * Shows a link's title in a list row and passes the bound LinkUiModel to the listener when the row
 * is tapped. The click listener is set once for each view holder and reads the item field at click
 * time. As a result, a recycled holder reports the model it was most recently bound to.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.inflater
import com.vallelix.viewmodel.featured.LinkUiModel
import nl.vallelix.vallelix.databinding.RowLinkBinding

class LinkDelegate(
    private val context: Context,
    private val listener: (LinkUiModel) -> Unit = {}
) : AdapterDelegate<LinkUiModel, LinkDelegate.ViewHolder> {
    override fun getViewType() = LinkUiModel::class.java.hashCode()

    override fun isForViewType(
        item: Any,
        position: Int
    ) = item is LinkUiModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(RowLinkBinding.inflate(parent.context.inflater, parent, false), listener)

    override fun onBindViewHolder(
        item: LinkUiModel,
        holder: ViewHolder
    ) = holder.bind(item)

    class ViewHolder(
        private val binding: RowLinkBinding,
        listener: (LinkUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        // This is lateinit, so a tap that arrives before the first bind would throw.
        private lateinit var item: LinkUiModel

        init {
            itemView.setOnClickListener {
                listener.invoke(item)
            }
        }

        fun bind(link: LinkUiModel) {
            item = link
            binding.linkTextView.text = link.title
        }
    }
}
