/*
 * Binds search result rows. Each view holder shows the item's primary and secondary text and an
 * optional body, and loads its image with Glide. The holder keeps the last bound item so that the
 * click listener, set once in init, can pass that item and its current adapter position to the
 * caller's callback. bindTo must run before any click, because the item is lateinit.
 */
package com.vallelix.feature.search.global.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.inflater
import com.vallelix.feature.search.global.SearchItemUiModel
import nl.vallelix.vallelix.databinding.ItemSearchResultBinding

class GlobalSearchItemDelegate(
    private val searchItemClickListener: (SearchItemUiModel, position: Int) -> Unit
) : AdapterDelegate<SearchItemUiModel, GlobalSearchItemDelegate.ViewHolder> {

    override fun getViewType(): Int = this::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is SearchItemUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemSearchResultBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: SearchItemUiModel, holder: ViewHolder) {
        holder.bindTo(item)
    }

    inner class ViewHolder(private val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is replaced on every bind, because recycled holders show different items. Reading
         * it before the first bind throws.
         */
        private lateinit var item: SearchItemUiModel

        init {
            itemView.setOnClickListener {
                // The position is read at click time, so it reflects where the row is now. It can
                // be NO_POSITION while the row is being removed.
                searchItemClickListener(item, adapterPosition)
            }
        }

        fun bindTo(item: SearchItemUiModel) {
            this.item = item

            binding.itemSearchPrimaryTextView.text = item.primaryText
            binding.itemSearchSecondaryTextView.text = item.secondaryText
            binding.itemSearchBodyTextView.text = item.body

            // The body is hidden when it is null, empty or only whitespace, and shown again
            // otherwise, because a recycled view keeps its last visibility.
            ViewUtils.setVisible(binding.itemSearchBodyTextView, !item.body.isNullOrBlank())

            // Remote images are cropped to a circle, while local icon resources load unchanged.
            // Both paths end in one into call, which replaces any earlier request on this image
            // view.
            val requestBuilder = when (val image = item.image) {
                is SearchItemUiModel.ImageSource.Api ->
                    Glide.with(itemView).load(image.url).circleCrop()
                is SearchItemUiModel.ImageSource.Local ->
                    Glide.with(itemView).load(image.iconId)
            }

            requestBuilder.into(binding.itemSearchImageView)
        }
    }
}
