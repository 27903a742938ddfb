/*
 * Turns screen calls into actions and folds the interactor's results back into the journey detail
 * state. Each public method only posts one action to CoViewModel, which passes it to the
 * interactor. The interactor's results go through stateReducer, which copies the previous state
 * and changes only the fields a result touches. A steps result rebuilds the journey UI model with
 * its optional translation. The other results each change one loading or translating flag, or put
 * a value into one of the OneShot fields.
 */
package com.vallelix.feature.journeys.detail

import com.vallelix.feature.journeys.asUiModel
import com.vallelix.ui.models.JourneyTranslationUiModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

internal class JourneyDetailViewModel(
    interactor: JourneyDetailInteractor
) : CoViewModel<JourneyDetailAction, JourneyDetailResult, JourneyDetailState>(interactor) {

    /**
     * The initial state has no journey, all four booleans false and all three OneShot fields
     * empty.
     */
    override fun getDefaultState(): JourneyDetailState =
        JourneyDetailState(
            null,
            false,
            false,
            false,
            false,
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty()
        )

    fun fetchJourneySteps(journeyEid: String) {
        postAction(JourneyDetailAction.FetchSteps(journeyEid))
    }

    fun observeJourneySteps(journeyEid: String) {
        postAction(JourneyDetailAction.SubscribeToData(journeyEid))
    }

    fun markJourneyAsViewed(journeyEid: String) {
        postAction(JourneyDetailAction.MarkJourneyAsViewed(journeyEid))
    }

    fun translateJourney(journeyEid: String) {
        postAction(JourneyDetailAction.TranslateJourney(journeyEid))
    }

    fun toggleTranslation(journeyEid: String, translationState: TranslationState) {
        postAction(JourneyDetailAction.ToggleTranslation(journeyEid, translationState))
    }

    @Suppress("LongMethod")
    override fun stateReducer(): ((prevState: JourneyDetailState, result: JourneyDetailResult) -> JourneyDetailState) =
        { prevState, result ->
            when (result) {
                is JourneyDetailResult.StepsLoaded -> {
                    // A translation model exists only when the result has a translation title;
                    // each step title entry is split into an eid and a title and cast to String.
                    val translationUiModel = result.translationTitle?.let {
                        JourneyTranslationUiModel(
                            eid = result.journey.eid,
                            title = it,
                            steps = result.translationStepTitles.map { (eid, title) ->
                                JourneyTranslationUiModel.StepTranslationUiModel(eid as String, title as String)
                            }
                        )
                    }
                    // isTranslated follows only whether a translation title arrived, not
                    // translationState: a non-null title always gives true.
                    val translationAllowed = translationUiModel != null
                    prevState.copy(
                        journey = result.journey.asUiModel(
                            translation = translationUiModel,
                            translationState = result.translationState,
                            shouldApplyAutoTranslation = result.shouldApplyAutoTranslation,
                            originalLanguage = result.originalLanguage,
                            translationLanguage = result.translationLanguage
                        ),
                        isTranslated = translationAllowed,
                        isTranslationEnabled = result.isTranslationEnabled,
                        triggerInstantManualTranslation = if (result.triggerInstantManualTranslation) {
                            // A new OneShot is created for each load that asks for instant manual
                            // translation.
                            OneShot(Unit)
                        } else {
                            // Without the flag the field is reset to empty, so an earlier trigger
                            // is not carried into later states.
                            OneShot.empty()
                        }
                    )
                }

                is JourneyDetailResult.LoadingStateUpdated -> {
                    // Only the loading flag changes; the journey and the other fields keep their
                    // previous values.
                    prevState.copy(isLoading = result.isLoading)
                }

                is JourneyDetailResult.TranslatingStateUpdated -> {
                    prevState.copy(isTranslating = result.isTranslating)
                }

                is JourneyDetailResult.Error -> {
                    // Each error is wrapped in a new OneShot, so a repeated identical error still
                    // gives a new value.
                    prevState.copy(error = OneShot(result.error))
                }

                is JourneyDetailResult.NotFoundError -> {
                    prevState.copy(notFoundError = OneShot(Unit))
                }
            }
        }
}
