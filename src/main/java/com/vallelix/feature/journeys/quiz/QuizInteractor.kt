/*
 * Turns a stream of quiz actions into a stream of quiz results. Each action type is filtered into
 * its own handler, and the handlers' flows are merged, so different kinds of work can run at the
 * same time. Handlers load and answer a question through the journeys repository. They also keep a
 * live view of the question combined with its translation and the active network, and request or
 * toggle translations. Failures become Error results instead of ending the result stream, and
 * loading or translating flags are switched off before the error is emitted.
 */
package com.vallelix.feature.journeys.quiz

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.not
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase
import com.vallelix.usecase.translation.journey.ResolveQuestionTranslationUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

class QuizInteractor(
    private val journeysRepository: JourneysRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val resolveQuestionTranslationUseCase: ResolveQuestionTranslationUseCase,
    private val journeyTranslationRepository: JourneyTranslationRepository,
    private val getJourneyTranslationUseCase: GetJourneyTranslationUseCase,
    private val initializeJourneyTranslationStateUseCase: InitializeJourneyTranslationStateUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<QuizAction, QuizResult> {

    /**
     * If fetchQuestion throws, the catch ends the loading state and then emits Error.
     */
    private fun fetchQuiz(action: QuizAction.FetchQuiz): Flow<QuizResult> = flow<QuizResult> {
        emit(QuizResult.IsLoading(true))
        // The return value is not used; this flow reports only the loading state around the call.
        journeysRepository.fetchQuestion(action.journeyEid, action.stepEid)
        emit(QuizResult.IsLoading(false))
    }.catch {
        emit(QuizResult.IsLoading(false))
        emit(QuizResult.Error(it))
    }

    /**
     * combine emits nothing until all three sources have emitted once, then emits again whenever
     * any of them changes. An exception ends this subscription after the Error result, until a new
     * SubscribeToData action starts it again.
     */
    private fun subscribeToData(action: QuizAction.SubscribeToData): Flow<QuizResult> =
        combine(
            journeysRepository.getQuestionFlow(action.stepEid),
            resolveQuestionTranslationUseCase.execute(action.journeyEid, action.stepEid),
            networkRepository.getActiveNetworkFlow(),
        ) { model, result, network ->
            val isTranslationsAllowedByNetworkAdmin = network.isTranslationsEnabled == true
            // This runs on every combined emission, not once per subscription.
            initializeJourneyTranslationStateUseCase.execute(
                journeyEid = action.journeyEid,
                shouldApplyAutoTranslation = result.shouldApplyAutoTranslation,
                translationState = result.translationState,
            )
            QuizResult.QuizLoaded(
                quiz = model,
                translationTitle = result.title,
                translationDescription = result.description,
                translationChoiceTexts = result.choiceTexts.map { (eid, text) -> if (eid != null && text != null) eid to text else null },
                isTranslationEnabled = isTranslationsAllowedByNetworkAdmin,
                translationState = result.translationState,
                shouldApplyAutoTranslation = result.shouldApplyAutoTranslation,
                originalLanguage = result.originalLanguage,
                translationLanguage = result.translationLanguage,
                triggerInstantManualTranslation = result.triggerInstantManualTranslation,
            )
        }.catch<QuizResult> { emit(QuizResult.Error(it)) }

    /**
     * A failure in either call skips AnswerSubmitted; the catch ends the loading state and then
     * emits Error.
     */
    private fun submitAnswer(action: QuizAction.SubmitAnswer): Flow<QuizResult> = flow<QuizResult> {
        emit(QuizResult.IsLoading(true))
        val isCorrect = journeysRepository.submitQuizAnswer(
            journeyEid = action.journeyEid,
            stepEid = action.stepEid,
            choiceEid = action.choiceEid,
        )
        // The question is fetched again only after the answer call returns, and the loading flag
        // stays on until both calls have finished.
        journeysRepository.fetchQuestion(
            journeyEid = action.journeyEid,
            stepEid = action.stepEid,
        )
        emit(QuizResult.IsLoading(false))
        emit(QuizResult.AnswerSubmitted(isCorrect))
    }.catch {
        emit(QuizResult.IsLoading(false))
        emit(QuizResult.Error(it))
    }

    private fun translateQuestion(action: QuizAction.TranslateQuestion): Flow<QuizResult> = flow<QuizResult> {
        emit(QuizResult.IsTranslating(true))
        // first() takes the network current at this moment, suspending until the flow emits one.
        val currentNetwork = networkRepository.getActiveNetworkFlow().first()

        getJourneyTranslationUseCase.execute(
            networkEid = currentNetwork.eid,
            journeyEid = action.journeyEid,
            stepEid = action.stepEid,
            stepType = StepType.QUESTION,
        )

        emit(QuizResult.IsTranslating(false))
    }.flowOn(ioDispatcher).catch {
        emit(QuizResult.IsTranslating(false))
        emit(QuizResult.Error(it))
    }

    private fun toggleTranslation(action: QuizAction.ToggleTranslation): Flow<QuizResult> = flow<QuizResult> {
        // The stored state is the inverse of the state carried by the action. On success, this
        // flow emits no result.
        journeyTranslationRepository.saveState(
            journeyEid = action.journeyEid,
            state = action.translationState.not(),
        )
    }.catch { emit(QuizResult.Error(it)) }

    /**
     * flatMapLatest cancels the running handler when a newer action of the same type arrives. For
     * example, a second SubmitAnswer before the first finishes drops the first one's remaining
     * results.
     */
    override fun actionProcessor(action: Flow<QuizAction>): Flow<QuizResult> =
        merge(
            action.filterIsInstance<QuizAction.FetchQuiz>().flatMapLatest { fetchQuiz(it) },
            action.filterIsInstance<QuizAction.SubscribeToData>().flatMapLatest { subscribeToData(it) },
            action.filterIsInstance<QuizAction.SubmitAnswer>().flatMapLatest { submitAnswer(it) },
            action.filterIsInstance<QuizAction.TranslateQuestion>().flatMapLatest { translateQuestion(it) },
            action.filterIsInstance<QuizAction.ToggleTranslation>().flatMapLatest { toggleTranslation(it) },
        )
}
