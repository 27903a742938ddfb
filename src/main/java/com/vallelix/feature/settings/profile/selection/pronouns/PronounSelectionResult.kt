/*
 * Outcomes the interactor emits for the view model's reducer: a loaded pronoun list or a caught
 * error.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

internal sealed class PronounSelectionResult {
    data class PronounsListLoaded(
        val pronounsList: List<PronounItemUiModel>
    ) : PronounSelectionResult()

    data class Error(val throwable: Throwable) : PronounSelectionResult()
}
