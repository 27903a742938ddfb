/*
 * Turns a stream of journey-detail actions into one stream of results, sending each action type to
 * its own handler flow. The subscription combines stored journey data, translation settings and
 * the active network, and re-emits a full StepsLoaded result whenever any of the three changes.
 * Fetch and translate bracket their repository calls with loading or translating flags. Every
 * handler catches thrown errors and emits them as a result (Error, or NotFoundError for a missing
 * journey) instead of failing the merged stream.
 */
package com.vallelix.feature.journeys.detail

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.not
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase
import com.vallelix.usecase.translation.journey.ResolveJourneyDetailTranslationUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

class JourneyDetailInteractor(
    private val journeysRepository: JourneysRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val resolveJourneyDetailTranslationUseCase: ResolveJourneyDetailTranslationUseCase,
    private val journeyTranslationRepository: JourneyTranslationRepository,
    private val getJourneyTranslationUseCase: GetJourneyTranslationUseCase,
    private val initializeJourneyTranslationStateUseCase: InitializeJourneyTranslationStateUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<JourneyDetailAction, JourneyDetailResult> {

    /**
     * Each branch keeps one action subtype. flatMapLatest cancels an unfinished handler when a
     * newer action of the same kind arrives; for example, a second FetchSteps cancels the first
     * fetch before it emits its loading-false result. Toggles use flatMapMerge, so overlapping
     * toggles each run to completion.
     */
    override fun actionProcessor(action: Flow<JourneyDetailAction>) = merge(
        action.filterIsInstance<JourneyDetailAction.FetchSteps>().flatMapLatest(::fetchJourneySteps),
        action.filterIsInstance<JourneyDetailAction.SubscribeToData>().flatMapLatest(::getJourneyFlow),
        action.filterIsInstance<JourneyDetailAction.MarkJourneyAsViewed>().flatMapLatest(::markJourneyAsViewed),
        action.filterIsInstance<JourneyDetailAction.TranslateJourney>().flatMapLatest(::translateJourney),
        action.filterIsInstance<JourneyDetailAction.ToggleTranslation>().flatMapMerge { toggleTranslation(it) },
    )

    private fun fetchJourneySteps(action: JourneyDetailAction.FetchSteps): Flow<JourneyDetailResult> =
        flow<JourneyDetailResult> {
            emit(JourneyDetailResult.LoadingStateUpdated(isLoading = true))
            // Any value returned by fetchJourneyDetails is discarded; this flow only reports
            // loading state and failures.
            journeysRepository.fetchJourneyDetails(
                journeyEid = action.journeyEid
            )
            emit(JourneyDetailResult.LoadingStateUpdated(isLoading = false))
        }.catch { error ->
            emit(JourneyDetailResult.LoadingStateUpdated(isLoading = false))
            // An ApiError with code NOT_FOUND becomes NotFoundError instead of a generic Error.
            // Loading has already been cleared by the line above, so both branches leave isLoading
            // false.
            if (error is ApiError && error.code == ApiError.Code.NOT_FOUND) {
                emit(JourneyDetailResult.NotFoundError)
            } else {
                emit(JourneyDetailResult.Error(error))
            }
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getJourneyFlow(action: JourneyDetailAction.SubscribeToData): Flow<JourneyDetailResult> =
        combine(
            journeysRepository.getJourneyFlow(journeyEid = action.journeyEid),
            resolveJourneyDetailTranslationUseCase.execute(journeyEid = action.journeyEid),
            networkRepository.getActiveNetworkFlow()
        ) { journeyModel, translationSettings, activeNetworkResponse ->
            val isTranslationEnabled = activeNetworkResponse.isTranslationsEnabled == true

            // Runs on every combined emission, so it is called again each time the journey, the
            // translation settings or the network changes, not just once per subscription.
            initializeJourneyTranslationStateUseCase.execute(
                journeyEid = action.journeyEid,
                shouldApplyAutoTranslation = translationSettings.shouldApplyAutoTranslation,
                translationState = translationSettings.translationState
            )

            JourneyDetailResult.StepsLoaded(
                journey = journeyModel,
                translationTitle = translationSettings.title,
                translationStepTitles = translationSettings.stepTitles,
                isTranslationEnabled = isTranslationEnabled,
                translationState = translationSettings.translationState,
                shouldApplyAutoTranslation = translationSettings.shouldApplyAutoTranslation,
                originalLanguage = translationSettings.originalLanguage,
                translationLanguage = translationSettings.translationLanguage,
                triggerInstantManualTranslation = translationSettings.triggerInstantManualTranslation
            )
        }.catch<JourneyDetailResult> { error ->
            emit(JourneyDetailResult.Error(error))
        }

    private fun markJourneyAsViewed(action: JourneyDetailAction.MarkJourneyAsViewed): Flow<JourneyDetailResult> =
        flow<JourneyDetailResult> {
            // Emits nothing on success; only a failure produces a result.
            journeysRepository.markJourneyAsViewed(
                journeyEid = action.journeyEid
            )
        }.catch { error ->
            emit(JourneyDetailResult.Error(error))
        }

    private fun translateJourney(action: JourneyDetailAction.TranslateJourney): Flow<JourneyDetailResult> =
        flow<JourneyDetailResult> {
            emit(JourneyDetailResult.TranslatingStateUpdated(isTranslating = true))
            // first() reads the current active network once rather than following later changes;
            // its eid scopes the translation request.
            val activeNetworkResponse = networkRepository.getActiveNetworkFlow().first()

            getJourneyTranslationUseCase.execute(
                networkEid = activeNetworkResponse.eid,
                journeyEid = action.journeyEid
            )

            emit(JourneyDetailResult.TranslatingStateUpdated(isTranslating = false))

        }.flowOn(ioDispatcher).catch { error ->
            emit(JourneyDetailResult.TranslatingStateUpdated(isTranslating = false))
            emit(JourneyDetailResult.Error(error))
        }


    private fun toggleTranslation(action: JourneyDetailAction.ToggleTranslation): Flow<JourneyDetailResult> =
        flow<JourneyDetailResult> {
            // Saves the opposite of the state carried by the action, computed with the imported
            // not extension; nothing is emitted on success.
            journeyTranslationRepository.saveState(
                journeyEid = action.journeyEid,
                state = action.translationState.not()
            )
        }.catch { error ->
            emit(JourneyDetailResult.Error(error))
        }
}
