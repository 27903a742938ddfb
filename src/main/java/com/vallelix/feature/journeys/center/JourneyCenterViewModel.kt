/*
 * Drives the journey center screen by turning calls into actions posted to the CoViewModel base,
 * which was built with the interactor. Each JourneyCenterResult is folded by stateReducer into a
 * copy of the current state. Each result type changes only its own fields. The screen starts from
 * getDefaultState until the first result arrives.
 */
package com.vallelix.feature.journeys.center

import com.vallelix.feature.moremenu.UserProfileUiModel
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class JourneyCenterViewModel(interactor: JourneyCenterInteractor) :
    CoViewModel<JourneyCenterAction, JourneyCenterResult, JourneyCenterState>(interactor) {

    /**
     * The starting state has a blank profile whose text fields are empty strings and whose
     * nullable fields are null, both flags false, and an empty OneShot, so no error is pending.
     */
    override fun getDefaultState(): JourneyCenterState =
        JourneyCenterState(
            userProfile = UserProfileUiModel("", null, "", "", null, "", ""),
            isLoading = false,
            isEmpty = false,
            error = OneShot.empty(),
        )

    /**
     * LoadingStateUpdated overwrites both flags at once: with (isLoading=true, isEmpty=false) a
     * previous isEmpty of true is cleared. Every Error result creates a new OneShot, even when the
     * same Throwable arrives twice.
     */
    override fun stateReducer(): (JourneyCenterState, JourneyCenterResult) -> JourneyCenterState =
        { currentState, result ->
            when (result) {
                is JourneyCenterResult.UserProfileLoaded -> currentState.copy(userProfile = result.userProfile)
                is JourneyCenterResult.LoadingStateUpdated -> currentState.copy(
                    isLoading = result.isLoading,
                    isEmpty = result.isEmpty,
                )
                is JourneyCenterResult.Error -> currentState.copy(error = OneShot(result.error))
            }
        }

    fun subscribe() {
        postAction(JourneyCenterAction.Subscribe)
    }

    /**
     * Both flags always travel together, so callers must pass the current value of the flag they
     * do not mean to change.
     */
    fun updateLoadingState(isLoading: Boolean, isEmpty: Boolean) {
        postAction(JourneyCenterAction.UpdateLoadingState(isLoading, isEmpty))
    }

    fun onError(error: Throwable) {
        postAction(JourneyCenterAction.OnError(error))
    }
}
