/*
 * Adapter delegate for the single feedback row in the global search list. Its view holder attaches
 * the click listener and sets the fixed information text once, when the view is created, so
 * nothing depends on the bound item.
 */
package com.vallelix.feature.search.global.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.feature.search.global.SearchFeedbackUiModel
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemFeedbackBinding

class GlobalSearchFeedbackDelegate(
    private val searchFeedbackItemClickListener: () -> Unit,
) : AdapterDelegate<SearchFeedbackUiModel, GlobalSearchFeedbackDelegate.ViewHolder> {

    /**
     * The view type comes from this delegate class's hash code, so it is distinct from the other
     * delegates only as long as their class hashes differ.
     */
    override fun getViewType(): Int = this::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is SearchFeedbackUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemFeedbackBinding.inflate(parent.context.inflater, parent, false))

    /**
     * There is nothing per item to bind; all setup happens in the holder's init.
     */
    override fun onBindViewHolder(item: SearchFeedbackUiModel, holder: ViewHolder) = Unit

    /**
     * An inner class, so the holder can reach the delegate's click callback.
     */
    inner class ViewHolder(binding: ItemFeedbackBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.feedbackContainer.setOnClickListener {
                searchFeedbackItemClickListener()
            }

            binding.informationTextView.text = itemView.context.getString(R.string.SEARCH_FEEDBACK_INFORMATION)
        }
    }
}
