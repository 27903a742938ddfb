/*
 * Adapter delegate that claims SuggestionUiModel items, inflates a search result row for them and
 * fills in the texts and the image. Each view holder keeps its bound item. Its click listener, set
 * once in init, reports that item and the current adapter position to the constructor's callback.
 */
package com.vallelix.feature.search.global.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.inflater
import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SuggestionUiModel
import nl.vallelix.vallelix.databinding.ItemSearchResultBinding

/**
 * Suggestion row; uses the search result row layout without a body.
 */
class SearchSuggestionItemDelegate(
    private val suggestionClickListener: (SuggestionUiModel, position: Int) -> Unit
) : AdapterDelegate<SuggestionUiModel, SearchSuggestionItemDelegate.ViewHolder> {

    /**
     * The value is the same for every instance of this delegate, since it hashes the class rather
     * than the object.
     */
    override fun getViewType(): Int = this::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is SuggestionUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemSearchResultBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: SuggestionUiModel, holder: ViewHolder) {
        holder.bindTo(item)
    }

    inner class ViewHolder(private val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Written on each bind; a click on a holder that was never bound would throw when this is
         * read.
         */
        private lateinit var item: SuggestionUiModel

        init {
            itemView.setOnClickListener {
                // The position is read at click time, so it reflects moves made since the bind. It
                // can be RecyclerView.NO_POSITION while the row is being removed.
                suggestionClickListener(item, adapterPosition)
            }
        }

        fun bindTo(item: SuggestionUiModel) {
            this.item = item

            binding.itemSearchPrimaryTextView.text = item.primaryText
            binding.itemSearchSecondaryTextView.text = item.secondaryText
            // The shared row layout has a body line, which suggestions keep hidden.
            ViewUtils.setVisible(binding.itemSearchBodyTextView, false)

            // API images are cropped to a circle, while local icons load uncropped.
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
