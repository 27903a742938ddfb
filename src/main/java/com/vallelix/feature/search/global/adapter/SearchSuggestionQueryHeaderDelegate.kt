/*
 * Adapter delegate for SuggestionQueryUiModel rows that reuses the section title layout. Each
 * holder keeps its bound model. On click it passes only the model's query string to the callback,
 * with no position or header text.
 */
package com.vallelix.feature.search.global.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.feature.search.global.SuggestionQueryUiModel
import nl.vallelix.vallelix.databinding.SectionSearchResultBinding

/**
 * Header row above the suggestions; a click searches for the typed query.
 */
class SearchSuggestionQueryHeaderDelegate(
    private val queryClickListener: (query: String) -> Unit
) : AdapterDelegate<SuggestionQueryUiModel, SearchSuggestionQueryHeaderDelegate.ViewHolder> {

    /**
     * Hashes this delegate's class, like the suggestion item delegate, so the two view types
     * differ as long as their class hashes do.
     */
    override fun getViewType(): Int = this::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is SuggestionQueryUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(SectionSearchResultBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(item: SuggestionQueryUiModel, holder: ViewHolder) {
        holder.bindTo(item)
    }

    inner class ViewHolder(private val binding: SectionSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var item: SuggestionQueryUiModel

        init {
            itemView.setOnClickListener {
                queryClickListener(item.query)
            }
        }

        fun bindTo(item: SuggestionQueryUiModel) {
            this.item = item
            // The row shows suggestionHeaderText, while a click sends item.query.
            binding.searchSectionTitleTextView.text = item.suggestionHeaderText
        }
    }
}
