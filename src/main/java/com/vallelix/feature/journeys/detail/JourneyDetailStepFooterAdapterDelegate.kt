/*
 * Claims Footer items in the step list and inflates a static footer row, and binding does nothing.
 */
package com.vallelix.feature.journeys.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.feature.journeys.detail.JourneyStepUiModel.Footer

import nl.vallelix.vallelix.databinding.ItemJourneyStepFooterBinding

class JourneyDetailStepFooterAdapterDelegate : AdapterDelegate<Footer, JourneyDetailStepFooterAdapterDelegate.ViewHolder> {
    /**
     * The view type comes from the class's hashCode, so all instances share one view type within a
     * process.
     */
    override fun getViewType(): Int =
        JourneyDetailStepFooterAdapterDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is Footer

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Parent is passed for layout params, but attachToRoot is false since RecyclerView
        // attaches item views itself.
        val binding = ItemJourneyStepFooterBinding.inflate(parent.context.inflater, parent, false)
        return ViewHolder(binding)
    }

    // The footer layout is static, nothing to bind.
    override fun onBindViewHolder(item: Footer, holder: ViewHolder) {
    }

    /**
     * As an inner class, each holder keeps a reference to its delegate.
     */
    inner class ViewHolder(viewBinding: ItemJourneyStepFooterBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
