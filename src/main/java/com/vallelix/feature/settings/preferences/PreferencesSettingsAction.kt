/*
 * Actions for the preferences settings flow: a subscribe request, and an auto-translation toggle
 * carrying the chosen value.
 */
package com.vallelix.feature.settings.preferences

import com.vallelix.viewmodel.rx.Action

sealed class PreferencesSettingsAction : Action {
    data object Subscribe : PreferencesSettingsAction()
    data class ToggleAutoTranslation(val enabled: Boolean) : PreferencesSettingsAction()
}
