package com.vallelix.feature.settings.profile.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.vallelix.module.data.model.api.response.UserResponse.TelephoneNumber

/**
 * A row editing one phone number: the country calling code (picked through
 * [PhoneDataRequestedListener]) and the number. The row's tag is its view id, so the picked code can
 * be routed back to it.
 */
class TelephoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SettingsInputView(context, attrs) {

    interface PhoneDataRequestedListener {
        fun onIddCodeRequested(callingViewId: Int, selectedCountry: String?)
    }

    private val iddCodeView = TextView(context)
    private var telephoneNumber: TelephoneNumber? = null
    private var updateListener: SettingsEntryUpdateListener<TelephoneNumber, SettingsInputView>? = null
    private var phoneDataRequestedListener: PhoneDataRequestedListener? = null

    init {
        id = View.generateViewId()
        tag = id
        editText.inputType = InputType.TYPE_CLASS_PHONE
        iddCodeView.setOnClickListener {
            phoneDataRequestedListener?.onIddCodeRequested(id, telephoneNumber?.iddCode)
        }
        addView(iddCodeView, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun update(telephoneNumber: TelephoneNumber) {
        this.telephoneNumber = telephoneNumber
        iddCodeView.text = telephoneNumber.iddCode.orEmpty()
        if (editText.text?.toString() != telephoneNumber.value) editText.setText(telephoneNumber.value)
    }

    fun setUpdateListener(listener: SettingsEntryUpdateListener<TelephoneNumber, SettingsInputView>?) {
        updateListener = listener
    }

    fun setPhoneDataRequestedListener(listener: PhoneDataRequestedListener?) {
        phoneDataRequestedListener = listener
    }

    /** The picked calling code replaces the row's one and counts as an edit. */
    fun onIddReceived(iddCode: String?) {
        val number = getEntry()?.withIddCode(iddCode) ?: return
        update(number)
        updateListener?.onEntryEditEnd(this)
    }

    /** The shown number with the text as typed. */
    fun getEntry(): TelephoneNumber? = telephoneNumber?.withValue(editText.text?.toString().orEmpty())

    override fun onEditStart() {
        telephoneNumber?.let { updateListener?.onEntryEditStart(this, it) }
    }

    override fun onEditEnd() {
        updateListener?.onEntryEditEnd(this)
    }

    override fun onCleared() {
        telephoneNumber?.let { updateListener?.onEntryCleared(this, it) }
    }
}
