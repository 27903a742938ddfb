/*
 * Lists the privacy settings intents, each carrying its networkEid, and the update intents also
 * carry the new boolean value.
 */
package com.vallelix.viewmodel.privacy

sealed class PrivacySettingsAction {
    data class LoadData(val networkEid: String) : PrivacySettingsAction()
    data class UpdateShowEmail(val networkEid: String, val isShow: Boolean) : PrivacySettingsAction()
    data class UpdateShareUsageData(
        val networkEid: String,
        val isChecked: Boolean
    ) : PrivacySettingsAction()
}
