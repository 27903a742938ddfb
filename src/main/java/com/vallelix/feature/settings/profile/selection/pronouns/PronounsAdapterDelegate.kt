/*
 * Binds pronoun choices to list rows that show a label, a checkmark and, for the custom choice, an
 * edit field. Each ViewHolder keeps the item it last bound: a row click passes that item to the
 * constructor's callback, and typing writes the text straight into a Custom item.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ItemCustomSelectableBinding

class PronounsAdapterDelegate(
    private val clickListener: (PronounItemUiModel) -> Unit
) : AdapterDelegate<PronounItemUiModel, PronounsAdapterDelegate.ViewHolder> {

    /**
     * Inner so the click listener can reach the delegate's callback; listeners are attached once
     * here and read the current item, so recycled rows act on whatever bind last set.
     */
    inner class ViewHolder(private val viewBinding: ItemCustomSelectableBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set only by bind; a click before the first bind would throw because the property is
         * still uninitialized.
         */
        private lateinit var item: PronounItemUiModel

        init {
            viewBinding.root.setOnClickListener { clickListener(item) }
            viewBinding.editCustomField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Non-custom items ignore edits, since their field is hidden.
                override fun afterTextChanged(s: Editable?) {
                    (item as? PronounItemUiModel.Custom)?.customText = s.toString()
                }
            })
            UiUtils.updateEditTextColors(
                viewBinding.editCustomField,
                NetworkColors.getInstance().getAccentColorForWhiteBackground()
            )
        }

        fun bind(item: PronounItemUiModel) {
            // Assigned first because setText below fires the TextWatcher, which must write into
            // this item and not the one the row showed before.
            this.item = item
            when (item) {
                is PronounItemUiModel.Predefined -> {
                    viewBinding.textItem.text = item.text
                    viewBinding.editCustomField.visibility = View.GONE
                }
                is PronounItemUiModel.None -> {
                    viewBinding.textItem.text =
                        viewBinding.root.resources.getText(R.string.PRONOUNS_DISPLAY_NO_PRONOUN)
                    viewBinding.editCustomField.visibility = View.GONE
                }
                is PronounItemUiModel.Custom -> {
                    viewBinding.textItem.text =
                        viewBinding.root.resources.getText(R.string.LABEL_CUSTOM)
                    viewBinding.editCustomField.setText(item.customText)
                    viewBinding.editCustomField.visibility =
                        if (item.isSelected) View.VISIBLE else View.GONE
                }
            }
            // INVISIBLE rather than GONE keeps the checkmark's space, so labels stay aligned
            // whether or not a row is selected.
            viewBinding.imageCheckmark.visibility =
                if (item.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Derived from the delegate class, so every pronoun item shares one view type.
     */
    override fun getViewType(): Int =
        PronounsAdapterDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) =
        item is PronounItemUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemCustomSelectableBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(item: PronounItemUiModel, holder: ViewHolder) =
        holder.bind(item)
}
