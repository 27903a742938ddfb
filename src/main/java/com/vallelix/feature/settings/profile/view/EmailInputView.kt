/*
 * Edits one EmailAddress in a SettingsInputView row and passes focus and clear events on to a
 * SettingsEntryUpdateListener. update stores the address, and getEntry later copies it with the
 * typed text. Start and clear events go out only after an address has been set, while edit end is
 * sent even before that.
 */
package com.vallelix.feature.settings.profile.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.vallelix.module.data.model.api.response.UserResponse.EmailAddress

/** A row editing one email address. */
class EmailInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SettingsInputView(context, attrs) {

    private var email: EmailAddress? = null
    private var updateListener: SettingsEntryUpdateListener<EmailAddress, SettingsInputView>? = null

    init {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    fun update(email: EmailAddress) {
        this.email = email
        // Text that is already shown is not set again, so a refresh while the user types leaves
        // the field as it is.
        if (editText.text?.toString() != email.value) editText.setText(email.value)
    }

    fun setUpdateListener(listener: SettingsEntryUpdateListener<EmailAddress, SettingsInputView>?) {
        updateListener = listener
    }

    /** The shown email with the text as typed. */
    fun getEntry(): EmailAddress? = email?.copy(value = editText.text?.toString().orEmpty())

    override fun onEditStart() {
        email?.let { updateListener?.onEntryEditStart(this, it) }
    }

    override fun onEditEnd() {
        updateListener?.onEntryEditEnd(this)
    }

    override fun onCleared() {
        email?.let { updateListener?.onEntryCleared(this, it) }
    }
}
