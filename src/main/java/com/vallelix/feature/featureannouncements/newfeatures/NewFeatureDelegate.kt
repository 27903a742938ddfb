/*
 * Adapter delegate that claims NewFeatureUiModel items and creates a view holder for each of their
 * rows. The click callback given to the delegate is handed to every holder it creates, and binding
 * just passes the item to that holder.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import nl.vallelix.vallelix.databinding.ItemNewFeatureBinding

class NewFeatureDelegate(
    private val newFeatureClickListener: (NewFeatureUiModel) -> Unit
) : AdapterDelegate<NewFeatureUiModel, NewFeatureViewHolder> {

    /**
     * The view type is the hash of this class, so every instance of this delegate reports the same
     * type.
     */
    override fun getViewType() = NewFeatureDelegate::class.java.hashCode()

    /**
     * Only the item's type decides the match, and the position is ignored.
     */
    override fun isForViewType(item: Any, position: Int) = item is NewFeatureUiModel

    override fun onCreateViewHolder(parent: ViewGroup): NewFeatureViewHolder {
        // Passing false inflates with the parent's layout params but leaves attaching the view to
        // the list.
        val binding = ItemNewFeatureBinding.inflate(parent.context.inflater, parent, false)
        return NewFeatureViewHolder(binding, newFeatureClickListener)
    }

    override fun onBindViewHolder(item: NewFeatureUiModel, holder: NewFeatureViewHolder) {
        holder.bindTo(item)
    }
}
