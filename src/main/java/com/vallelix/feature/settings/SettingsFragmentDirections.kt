/*
 * Supplies the argument-free navigation action from the settings screen to the legal screen; the
 * class itself cannot be instantiated.
 */
package com.vallelix.feature.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.vallelix.libema.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsScreenToLegalScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsScreen_to_legalScreen)
    }
}
