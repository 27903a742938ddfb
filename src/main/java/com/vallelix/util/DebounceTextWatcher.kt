package com.vallelix.util

import android.text.Editable
import android.text.TextWatcher
import com.vallelix.ui.view.Debouncer

/**
 * Hands each text change to the debouncer, so it acts once typing pauses.
 */
class DebounceTextWatcher(val debouncer: Debouncer<CharSequence>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        debouncer.debounce(s)
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
