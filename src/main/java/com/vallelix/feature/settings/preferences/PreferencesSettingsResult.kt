/*
 * Results the view model turns into state: loaded preferences, an error with a previous flag, a
 * toggle being applied, and toggle success.
 */
package com.vallelix.feature.settings.preferences

import com.vallelix.usecase.UserPreferencesModel
import com.vallelix.viewmodel.rx.Result

sealed class PreferencesSettingsResult : Result {
    data class Loaded(val userPreferences: UserPreferencesModel) : PreferencesSettingsResult()
    data class OnError(val error: Throwable, val previous: Boolean) : PreferencesSettingsResult()
    data class ToggleApplied(val enabled: Boolean) : PreferencesSettingsResult()
    data object ToggleSucceeded : PreferencesSettingsResult()
}
