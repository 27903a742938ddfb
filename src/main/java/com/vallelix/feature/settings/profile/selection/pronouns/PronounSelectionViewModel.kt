/*
 * Connects the pronoun interactor to a CoViewModel: subscribe posts a locale action, and each
 * result is folded into state that starts with an empty list and an empty OneShot.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

internal class PronounSelectionViewModel(
    interactor: PronounSelectionInteractor
) : CoViewModel<PronounSelectionAction, PronounSelectionResult, PronounSelectionState>(interactor) {

    /**
     * A loaded list replaces the old one wholesale; an error keeps the current list and only swaps
     * in a new OneShot.
     */
    override fun stateReducer() = { prevState: PronounSelectionState, result: PronounSelectionResult ->
        when (result) {
            is PronounSelectionResult.PronounsListLoaded -> prevState.copy(pronounsList = result.pronounsList)
            is PronounSelectionResult.Error -> prevState.copy(error = OneShot(result.throwable))
        }
    }

    override fun getDefaultState() = PronounSelectionState(
        pronounsList = listOf(),
        error = OneShot.empty()
    )

    /**
     * Calling again with another locale restarts loading, since the interactor switches to the
     * latest action.
     */
    fun subscribe(locale: String) {
        postAction(PronounSelectionAction.SubscribeToData(locale))
    }
}
