/*
 * UI state holds the quiz, which is null until loaded, and a translation-visibility flag; ID
 * handling is delegated.
 */
package com.vallelix.feature.journeys.page.completion

import com.vallelix.feature.journeys.detail.QuizUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate

data class JourneyCompletionState(
    val quiz: QuizUiModel?,
    val shouldShowTranslation: Boolean
) : UiStateWithId by UiStateWithIdDelegate()
