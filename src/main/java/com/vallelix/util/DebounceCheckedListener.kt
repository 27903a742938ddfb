/*
 * Forwards each checked state first to an immediate callback, then to the debouncer.
 */
package com.vallelix.util

import android.widget.CompoundButton
import com.vallelix.ui.view.Debouncer

class DebounceCheckedListener(
    val debouncer: Debouncer<Boolean>,
    private val onCheckedChanged: (Boolean) -> Unit = {}
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        this.onCheckedChanged.invoke(isChecked)
        debouncer.debounce(isChecked)
    }
}
