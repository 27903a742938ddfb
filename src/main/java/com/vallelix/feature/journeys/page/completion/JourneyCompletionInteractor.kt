/*
 * Turns a subscribe request for one journey into a live stream of quiz results. It joins the
 * journey's stored data with its completion-translation status.
 */
package com.vallelix.feature.journeys.page.completion

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.usecase.translation.journey.ResolveJourneyCompletionTranslationUseCase
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge

class JourneyCompletionInteractor(
    private val journeysRepository: JourneysRepository,
    private val resolveJourneyCompletionTranslationUseCase: ResolveJourneyCompletionTranslationUseCase
) : CoInteractor<Action, Result> {
    /**
     * Only SubscribeToData actions are handled. Because of flatMapLatest, a new subscription
     * cancels the previous journey's stream, so only the latest requested journey keeps producing
     * results.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            action.filterIsInstance<JourneyCompletionAction.SubscribeToData>()
                .flatMapLatest { getJourneyQuizzesFlow(it) }
        )

    /**
     * combine waits until both flows have emitted once. After that, it emits a fresh
     * QuizDataLoaded whenever either flow emits, paired with the other's latest value.
     */
    private fun getJourneyQuizzesFlow(action: JourneyCompletionAction.SubscribeToData) =
        combine(
            journeysRepository.getJourneyFlow(action.journeyEid),
            resolveJourneyCompletionTranslationUseCase.execute(action.journeyEid)
        ) { model, result ->
            JourneyCompletionResult.QuizDataLoaded(
                model.quiz,
                result.translationState,
                result.shouldApplyAutoTranslation
            )
        }
}
