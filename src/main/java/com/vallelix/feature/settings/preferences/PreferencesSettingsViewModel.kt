/*
 * Backs the auto-translation setting: the two public methods only post actions to the CoViewModel
 * base, which is built with the interactor, and every result that comes back is folded into the
 * previous state by stateReducer. The state starts with translation off and an empty error, so the
 * switch shows off until a Loaded or ToggleApplied result arrives.
 */
package com.vallelix.feature.settings.preferences

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class PreferencesSettingsViewModel(interactor: PreferencesSettingsInteractor) :
    CoViewModel<
        PreferencesSettingsAction,
        PreferencesSettingsResult,
        PreferencesSettingsState
        >(interactor) {
    override fun getDefaultState(): PreferencesSettingsState =
        PreferencesSettingsState(
            isAutoTranslationEnabled = false,
            error = OneShot.empty()
        )

    fun subscribe() {
        postAction(PreferencesSettingsAction.Subscribe)
    }

    fun toggleAutoTranslations(enabled: Boolean) {
        postAction(
            PreferencesSettingsAction.ToggleAutoTranslation(
                enabled
            )
        )
    }

    // ToggleSucceeded returns prevState unchanged, so only Loaded, ToggleApplied and OnError
    // change what the switch shows.
    override fun stateReducer(): (prevState: PreferencesSettingsState, result: PreferencesSettingsResult) -> PreferencesSettingsState =
        { prevState, result ->
            when (result) {
                is PreferencesSettingsResult.Loaded -> {
                    prevState.copy(
                        isAutoTranslationEnabled = result.userPreferences.autoTranslation
                    )
                }

                is PreferencesSettingsResult.ToggleSucceeded -> prevState

                is PreferencesSettingsResult.ToggleApplied -> {
                    prevState.copy(
                        isAutoTranslationEnabled = result.enabled
                    )
                }

                is PreferencesSettingsResult.OnError -> {
                    // On failure the flag is set back to result.previous, for example true after a
                    // failed switch to false, and the error is wrapped in a new OneShot.
                    prevState.copy(
                        isAutoTranslationEnabled = result.previous,
                        error = OneShot(result.error)
                    )
                }
            }
        }
}
