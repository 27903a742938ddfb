/*
 * Screen state: the auto-translation switch value and a OneShot error, with id behavior delegated
 * to UiStateWithIdDelegate.
 */
package com.vallelix.feature.settings.preferences

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class PreferencesSettingsState(
    val isAutoTranslationEnabled: Boolean,
    val error: OneShot<Throwable?>,
) : UiStateWithId by UiStateWithIdDelegate()
