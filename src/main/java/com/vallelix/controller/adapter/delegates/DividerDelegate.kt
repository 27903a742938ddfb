/*
 * Supplies a fixed section-divider row to a delegating RecyclerView adapter, matched whenever the
 * list contains the Divider marker.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.inflater
import nl.vallelix.libema.R

/**
 * Inflation uses this constructor context rather than the parent's context.
 */
class DividerDelegate(private val context: Context) : AdapterDelegate<DividerDelegate.Divider, DividerDelegate.ViewHolder> {

    /**
     * Singleton marker item: every Divider in a list is the same object and carries no data.
     */
    object Divider

    override fun getViewType() = Divider::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is Divider

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated against the parent without attaching, so the layout's root params are resolved
        // against the RecyclerView.
        val view = context.inflater.inflate(R.layout.row_section_divider, parent, false)
        return ViewHolder(view)
    }

    /**
     * Nothing to bind, because every divider row is identical.
     */
    override fun onBindViewHolder(item: Divider, holder: ViewHolder) {
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
