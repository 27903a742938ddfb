/*
 * Binds markdown toolbar controls to MaterialButtons and turns check changes into style calls on
 * an attached MarkdownEditText. Binding restores each button's state with its listeners removed,
 * then reattaches one check listener; the close control instead becomes a plain click target
 * calling onCancel. Bold, italic and strike toggle on their own, while the two list styles are
 * kept mutually exclusive through selectedListControl.
 */
package com.vallelix.ui.view.markdown.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.ui.view.markdown.MarkdownEditText.TextStyle
import com.vallelix.ui.view.markdown.adapter.model.MarkdownToolbarControl
import java.util.ArrayList
import nl.vallelix.libema.R

class StylesBarAdapter(private var markdownToolbarControl: ArrayList<MarkdownToolbarControl>,
                       private var onCancel: (() -> Unit)? = null
) : RecyclerView.Adapter<StylesBarAdapter.PanelViewHolder>() {

    /**
     * The last list-style button that changed; it is null until one does and after setStyles.
     */
    private var selectedListControl: MaterialButton? = null

    private var markdownEditText: MarkdownEditText? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelViewHolder {
        // The item layout's root must be a MaterialButton, or this cast throws.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.styles_bar_item, parent, false) as MaterialButton
        return PanelViewHolder(view)
    }

    fun setMarkdownEditText(markdownEditText: MarkdownEditText?) {
        this.markdownEditText = markdownEditText
    }

    fun setOnCancelListener(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    override fun getItemCount(): Int = markdownToolbarControl.size

    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(newButtonsList: ArrayList<MarkdownToolbarControl>) {
        // This is cleared because the full rebind may reuse buttons for other controls, so the
        // remembered button could no longer match.
        selectedListControl = null
        markdownToolbarControl = newButtonsList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PanelViewHolder, position: Int) {
        val toolbarControl = markdownToolbarControl[position]
        holder.styleButton.icon = AppCompatResources.getDrawable(holder.itemView.context, toolbarControl.icon)
        holder.styleButton.id = toolbarControl.id
        // Listeners are dropped before isChecked is set, so restoring saved state while binding
        // fires no style call.
        holder.styleButton.clearOnCheckedChangeListeners()
        holder.styleButton.isChecked = toolbarControl.isChecked
        setUpCancelControl(toolbarControl, holder)
        // Earlier listeners are cleared above, so a recycled button holds only this one.
        holder.styleButton.addOnCheckedChangeListener { materialButton: MaterialButton, isChecked: Boolean ->
            setupStyleSelectionListener(materialButton)
        }
    }

    private fun setupStyleSelectionListener(control: MaterialButton) {
        when (control.id) {
            R.id.style_button_bold, R.id.style_button_italic, R.id.style_button_strike -> {
                triggerStyleSelection(control)
            }
            R.id.style_button_ordered_list, R.id.style_button_unordered_list -> {
                if (selectedListControl != null) {
                    // Switching list styles: with ordered remembered and unordered just checked,
                    // ordered is unchecked and its style triggered, then unordered's style is
                    // triggered and unordered is remembered.
                    if (selectedListControl != control) {
                        selectedListControl?.isChecked = false
                        triggerStyleSelection(selectedListControl)
                    }
                    triggerStyleSelection(control)
                    selectedListControl = control
                } else {
                    triggerStyleSelection(control)
                    selectedListControl = control
                }
            }
        }
    }

    private fun setUpCancelControl(toolbarControl: MarkdownToolbarControl, holder: PanelViewHolder) {
        if (toolbarControl.id == R.id.editor_action_close_formatter_id) {
            // The close control cannot be checked, so a tap only cancels. Other controls drop any
            // click listener left over from a recycled close button.
            holder.styleButton.isCheckable = false
            holder.styleButton.setOnClickListener {
                onCancel?.invoke()
            }
        } else {
            holder.styleButton.isCheckable = true
            holder.styleButton.setOnClickListener(null)
            holder.styleButton.isChecked = toolbarControl.isChecked
        }
    }

    private fun triggerStyleSelection(control: MaterialButton?) {
        // Nothing happens when no editor is attached or no button is passed. Ids other than the
        // five style buttons are ignored. The flag passed is the negation of the button's checked
        // state at call time.
        val markdownEditText = markdownEditText ?: return
        if (control == null) return
        when (control.id) {
            R.id.style_button_bold -> markdownEditText.triggerStyle(TextStyle.BOLD, !control.isChecked)
            R.id.style_button_italic -> markdownEditText.triggerStyle(TextStyle.ITALIC, !control.isChecked)
            R.id.style_button_strike -> markdownEditText.triggerStyle(TextStyle.STRIKE, !control.isChecked)
            R.id.style_button_unordered_list -> markdownEditText.triggerStyle(TextStyle.UNORDERED_LIST, !control.isChecked)
            R.id.style_button_ordered_list -> markdownEditText.triggerStyle(TextStyle.ORDERED_LIST, !control.isChecked)
        }
    }

    /**
     * The item view is the button itself, matching the cast in onCreateViewHolder.
     */
    inner class PanelViewHolder(val styleButton: MaterialButton) : RecyclerView.ViewHolder(styleButton)
}
