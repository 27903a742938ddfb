package com.vallelix.feature.settings.profile

import com.google.android.material.textfield.TextInputEditText

/**
 * Base of the profile info tab: ProfileSettingsFragment with its view model and field text in the
 * form the Kotlin tab reads them.
 */
abstract class ProfileInfoFragmentUi : ProfileSettingsFragment() {

    @JvmName("requireProfileSettingsViewModel")
    protected fun getProfileSettingsViewModel(): ProfileSettingsViewModel = profileSettingsViewModel

    @JvmName("getInputLayoutTextOf")
    protected fun TextInputEditText.getInputLayoutText(): String = getInputLayoutText(this)
}
