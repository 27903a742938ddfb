/*
 * These are the results the completion interactor emits for the reducer. Its one case carries a
 * possibly null quiz, plus translation status and an auto-translation flag.
 */
package com.vallelix.feature.journeys.page.completion

import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.rx.Result

sealed class JourneyCompletionResult : Result {

    data class QuizDataLoaded(
        val quiz: JourneysModel.QuizModel?,
        val translationState: TranslationState,
        val shouldApplyAutoTranslation: Boolean
    ) : JourneyCompletionResult()
}
