/*
 * Holds the completion screen state. subscribe posts an action to the interactor, each
 * QuizDataLoaded result rewrites the state, and any other result leaves the state unchanged.
 */
package com.vallelix.feature.journeys.page.completion

import com.vallelix.feature.journeys.asUiModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result

class JourneyCompletionViewModel(
    interactor: JourneyCompletionInteractor
) : CoViewModel<Action, Result, JourneyCompletionState>(interactor) {

    override fun getDefaultState(): JourneyCompletionState =
        JourneyCompletionState(quiz = null, shouldShowTranslation = false)

    /**
     * Each QuizDataLoaded overwrites both fields. A null quiz clears one shown earlier, and the
     * translation flag is recomputed rather than kept.
     */
    override fun stateReducer(): (JourneyCompletionState, Result) -> JourneyCompletionState = { prevState, result ->
        when (result) {
            is JourneyCompletionResult.QuizDataLoaded -> prevState.copy(
                quiz = result.quiz?.asUiModel(),
                shouldShowTranslation = shouldShowTranslation(result)
            )

            else -> prevState
        }
    }

    // Translation is shown only when it has been auto-applied and succeeded
    private fun shouldShowTranslation(result: JourneyCompletionResult.QuizDataLoaded): Boolean =
        result.translationState == TranslationState.TRANSLATED && result.shouldApplyAutoTranslation

    /**
     * Calling this again with another id moves the screen to that journey, because the interactor
     * drops the earlier subscription.
     */
    fun subscribe(journeyEid: String) {
        postAction(JourneyCompletionAction.SubscribeToData(journeyEid))
    }
}
