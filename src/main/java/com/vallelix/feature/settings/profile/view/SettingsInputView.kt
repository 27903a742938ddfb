package com.vallelix.feature.settings.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * One editable contact row of the profile settings: a text field with a clear icon. Focus gained
 * starts an edit, focus lost ends it, the clear icon clears the entry.
 */
abstract class SettingsInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    protected val inputLayout = TextInputLayout(context)
    protected val editText = TextInputEditText(inputLayout.context)

    init {
        orientation = HORIZONTAL
        inputLayout.addView(editText)
        inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        inputLayout.setEndIconDrawable(android.R.drawable.ic_menu_close_clear_cancel)
        inputLayout.setEndIconOnClickListener { onCleared() }
        editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onEditStart() else onEditEnd() }
        addView(inputLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    protected abstract fun onEditStart()

    protected abstract fun onEditEnd()

    protected abstract fun onCleared()
}
