/*
 * Draws a section title as a bare TextView created in code, with no layout file. Padding is set in
 * dp and converted for the screen density when the view is created; the bottom padding is half of
 * the other sides.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import nl.vallelix.libema.R

/** A section title of a mixed list. */
data class Title(val title: String)

/**
 * The delegate's context supplies the density and creates the TextView, rather than the parent.
 */
class TitleDelegate(private val context: Context) : AdapterDelegate<Title, TitleDelegate.ViewHolder> {

    override fun getViewType() = Title::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is Title

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // For example, density 3.0 gives 48 px on the left, top and right, and 24 px at the
        // bottom.
        val padding = (TITLE_PADDING_DP * context.resources.displayMetrics.density).toInt()
        val titleTextView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(padding, padding, padding, padding / 2)
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_App_H1)
        }
        return ViewHolder(titleTextView)
    }

    override fun onBindViewHolder(item: Title, holder: ViewHolder) = holder.bind(item)

    /**
     * Not inner, because binding needs nothing from the delegate.
     */
    class ViewHolder(private val titleTextView: TextView) : RecyclerView.ViewHolder(titleTextView) {
        fun bind(item: Title) {
            titleTextView.text = item.title
        }
    }

    private companion object {
        const val TITLE_PADDING_DP = 16
    }
}
