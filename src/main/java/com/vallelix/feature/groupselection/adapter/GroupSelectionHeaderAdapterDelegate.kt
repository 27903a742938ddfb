/*
 * Adapter delegate that turns every String item into a plain header TextView. Padding and text
 * appearance are set once, when the view is created.
 */
package com.vallelix.feature.groupselection.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import nl.vallelix.libema.R

/**
 * Renders a section header of the group selection list (the parent header and the list header),
 * which the fragment passes as plain strings.
 */
class GroupSelectionHeaderAdapterDelegate : AdapterDelegate<String, GroupSelectionHeaderAdapterDelegate.ViewHolder> {

    override fun getViewType() = String::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is String

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Turns 16 dp into pixels; at a density of 2.0 this is 32 px on the sides and top and 16
        // px at the bottom.
        val padding = (HEADER_PADDING_DP * parent.resources.displayMetrics.density).toInt()
        val headerTextView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(padding, padding, padding, padding / 2)
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_App_H1)
        }
        return ViewHolder(headerTextView)
    }

    override fun onBindViewHolder(item: String, holder: ViewHolder) = holder.bind(item)

    class ViewHolder(private val headerTextView: TextView) : RecyclerView.ViewHolder(headerTextView) {
        fun bind(header: String) {
            headerTextView.text = header
        }
    }

    private companion object {
        const val HEADER_PADDING_DP = 16
    }
}
