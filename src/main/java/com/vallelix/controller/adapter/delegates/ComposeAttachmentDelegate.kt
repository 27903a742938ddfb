/*
 * Binds compose-attachment items into RecyclerView rows, each showing a thumbnail, a remove button
 * and an upload spinner. The delegate matches items by type and inflates the layout it is given.
 * Each ViewHolder keeps its last bound item, so its click listeners, set once at creation, report
 * that item to the delegate's callbacks. GIFs are looked up through Giphy by id and then loaded
 * with Glide; other attachments load straight from their preview URI.
 */
package com.vallelix.controller.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.giphy.sdk.core.GPHCore
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.inflater
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import nl.vallelix.libema.R

class ComposeAttachmentDelegate(
    private val layout: Int,
    private val itemClickListener: (ComposeAttachmentUiModel) -> Unit = {},
    private val deleteClickListener: (ComposeAttachmentUiModel) -> Unit = {},
    private val customBinding: (View, ComposeAttachmentUiModel) -> Unit = { _, _ -> }
) : AdapterDelegate<ComposeAttachmentUiModel, ComposeAttachmentDelegate.ViewHolder> {

    override fun getViewType() = ComposeAttachmentUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) =
        item is ComposeAttachmentUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val view = context.inflater.inflate(layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: ComposeAttachmentUiModel,
        holder: ViewHolder,
    ) {
        holder.bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemRemoveButton: ImageButton = itemView.findViewById(R.id.itemRemoveButton)
        private val itemThumbnailImageView: ImageView = itemView.findViewById(R.id.itemThumbnailImageView)
        private val itemProgressBar: ProgressBar = itemView.findViewById(R.id.itemProgressBar)
        /**
         * Set by bind; the click listeners read it, so a click before the first bind would hit an
         * uninitialized lateinit property.
         */
        private lateinit var item: ComposeAttachmentUiModel

        /**
         * Listeners are attached once per holder, not on every bind, and read item at click time,
         * so they follow rebinding.
         */
        init {
            itemRemoveButton.setOnClickListener {
                deleteClickListener.invoke(item)
            }
            itemThumbnailImageView.setOnClickListener {
                itemClickListener.invoke(item)
            }
        }

        fun bind(item: ComposeAttachmentUiModel) {
            this.item = item
            ViewUtils.setVisible(itemRemoveButton, item.canDelete)
            // For a GIF the thumbnail is set only when the Giphy lookup calls back, not during
            // bind.
            if (item.isGif) {
                downloadAndDisplayGif(item.giphyId, itemThumbnailImageView)
            } else {
                Glide.with(itemView)
                    .load(item.previewUri)
                    .into(itemThumbnailImageView)
            }

            ViewUtils.setVisible(itemProgressBar, item.isUploadInProgress)
            // Runs last so the caller's binding can override the visibility or content set above.
            customBinding(itemView, item)
        }

        fun downloadAndDisplayGif(giphyId: String?, imageView: ImageView) {
            GPHCore.gifById(giphyId.orEmpty()) { response, e ->
                if (e != null) return@gifById
                // The holder may have been rebound while the lookup ran; skip results for an older item.
                if (this::item.isInitialized && (!item.isGif || item.giphyId != giphyId)) return@gifById
                // Any missing link in the response chain yields an empty URL rather than a null.
                val gifUrl = response?.data?.images?.original?.gifUrl.orEmpty()
                Glide.with(imageView.context)
                    .asGif()
                    .placeholder(R.drawable.image_placeholder)
                    .load(gifUrl)
                    .into(imageView)
            }
        }
    }
}
