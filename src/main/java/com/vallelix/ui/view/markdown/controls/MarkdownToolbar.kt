package com.vallelix.ui.view.markdown.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.ui.view.markdown.adapter.StylesBarAdapter
import com.vallelix.ui.view.markdown.adapter.model.MarkdownToolbarControl
import nl.vallelix.libema.R

/**
 * The row of style buttons of the markdown composer: close, bold, italic, strikethrough, bulleted
 * and numbered list. A button toggles its style in the attached [MarkdownEditText]; the editor in
 * turn checks the buttons of the styles at the cursor ([getViewWithId]).
 */
class MarkdownToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val stylesBarAdapter = StylesBarAdapter(defaultControls())

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = stylesBarAdapter
        itemAnimator = null
    }

    fun setMarkdownEditText(markdownEditText: MarkdownEditText?) {
        stylesBarAdapter.setMarkdownEditText(markdownEditText)
    }

    /** [onCancel] runs when the close button is tapped. */
    fun setOnCancelListener(onCancel: () -> Unit) {
        stylesBarAdapter.setOnCancelListener(onCancel)
    }

    /** Shows all styles unchecked again, for example after the body was cleared. */
    fun updateStyles() {
        stylesBarAdapter.setStyles(defaultControls())
    }

    /** The button of the control with [id], or null while it is not shown. */
    fun getViewWithId(@IdRes id: Int): View? = findViewById(id)

    private fun defaultControls() = arrayListOf(
        MarkdownToolbarControl(R.id.editor_action_close_formatter_id, R.drawable.ic_close),
        MarkdownToolbarControl(R.id.style_button_bold, R.drawable.ic_text_format_bold),
        MarkdownToolbarControl(R.id.style_button_italic, R.drawable.ic_text_format_italic),
        MarkdownToolbarControl(R.id.style_button_strike, R.drawable.ic_text_format_strikethrough),
        MarkdownToolbarControl(R.id.style_button_unordered_list, R.drawable.ic_text_format_list),
        MarkdownToolbarControl(R.id.style_button_ordered_list, R.drawable.ic_text_format_numbered_list),
    )
}
