/*
 * Shows a filter label with an optional prefix, inflating its layout into itself. Each property
 * setter copies its value straight into the matching text view.
 */
package com.vallelix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import nl.vallelix.vallelix.databinding.ViewFilterBinding

class FilterView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewFilterBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence = ""
        set(value) {
            field = value
            binding.labelFilter.text = value
        }

    var prefix: CharSequence = ""
        set(value) {
            field = value
            binding.prefixTextView.text = value
            // Reads the stored value, which is already assigned above. An empty prefix becomes
            // GONE and takes no space, instead of leaving a blank gap.
            binding.prefixTextView.visibility = if (prefix.isNotEmpty()) VISIBLE else GONE
        }
}
