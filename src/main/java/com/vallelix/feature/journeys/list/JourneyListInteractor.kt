/*
 * Turns a stream of journey-list actions into one stream of results by routing each action type to
 * its own flow and merging them. Subscribing combines stored journeys, resolved translation
 * results and the active network into card models. Fetching loads a page through the use case and
 * reports loading, whether more pages exist, or an error. Translating and toggling only do work or
 * write state, so they emit a result only when they fail.
 */
package com.vallelix.feature.journeys.list

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.journeys.FetchAndStoreJourneysUseCase
import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.not
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase
import com.vallelix.usecase.translation.journey.JourneyTranslationResult
import com.vallelix.usecase.translation.journey.ResolveJourneysTranslationUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class JourneyListInteractor
    constructor(
        private val fetchAndStoreJourneysUseCase: FetchAndStoreJourneysUseCase,
        private val journeysRepository: JourneysRepository,
        private val networkRepository: NetworkRepositoryCo,
        private val resolveJourneysTranslationUseCase: ResolveJourneysTranslationUseCase,
        private val journeyTranslationRepository: JourneyTranslationRepository,
        private val getJourneyTranslationUseCase: GetJourneyTranslationUseCase,
        private val initializeJourneyTranslationStateUseCase: InitializeJourneyTranslationStateUseCase,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    ) : CoInteractor<JourneyListAction, JourneyListResult> {
        // transformLatest cancels the previous subscription when a new SubscribeToData arrives, so
        // only the latest filter and order produce JourneysLoaded. flatMapMerge runs each fetch,
        // translation and toggle concurrently, so a second fetch does not cancel the first and
        // their results may interleave.
        override fun actionProcessor(action: Flow<JourneyListAction>): Flow<JourneyListResult> {
            return merge(
                action.filterIsInstance<JourneyListAction.SubscribeToData>()
                    .transformLatest { emitAll(getJourneysFlow(it.filter, it.order)) },
                action.filterIsInstance<JourneyListAction.FetchJourneys>()
                    .flatMapMerge { fetchJourneys(it.offset, it.filter, it.order) },
                action.filterIsInstance<JourneyListAction.TranslateJourney>()
                    .flatMapMerge { translateJourney(it) },
                action.filterIsInstance<JourneyListAction.ToggleTranslation>()
                    .flatMapMerge { toggleTranslation(it) },
            )
        }

        private fun fetchJourneys(
            page: Int = 0,
            filter: JourneyStatus?,
            order: JourneysRepository.Order,
        ): Flow<JourneyListResult> = flow {
            // The emit order is loading true, then HasMore with the use case's answer, then
            // loading false.
            emit(JourneyListResult.IsLoadingStateUpdated(true))
            val hasMore = fetchAndStoreJourneysUseCase.execute(page, filter, order)
            emit(JourneyListResult.HasMore(hasMore))
            emit(JourneyListResult.IsLoadingStateUpdated(false))
        }.catch {
            emit(JourneyListResult.IsLoadingStateUpdated(false))
            emit(JourneyListResult.Error(it))
        }

        fun getJourneysFlow(
            filter: JourneyStatus? = null,
            order: JourneysRepository.Order = JourneysRepository.Order.ASCENDING,
        ): Flow<JourneyListResult> {
            // combine emits nothing until each of the three sources has emitted once, then
            // rebuilds every card whenever any source changes. If an error reaches the catch
            // below, this flow completes and stays finished until a new SubscribeToData restarts
            // it.
            return combine(
                journeysRepository.getJourneysFlow(filter, order),
                resolveJourneysTranslationUseCase.execute(filter, order),
                networkRepository.getActiveNetworkFlow(),
            ) { journeys, translationResults, activeNetworkResponse ->
                val translationsEnabled = activeNetworkResponse.isTranslationsEnabled == true
                // A journey missing from the translation map falls back to
                // JourneyTranslationResult.DEFAULT. translationsEnabled is true only when
                // isTranslationsEnabled is exactly true, so null counts as false.
                val models = journeys.map { journey ->
                    val result = translationResults[journey.eid] ?: JourneyTranslationResult.DEFAULT
                    // This call runs for every journey on every combined emission, not once per
                    // journey.
                    initializeJourneyTranslationStateUseCase.execute(
                        journeyEid = journey.eid,
                        shouldApplyAutoTranslation = result.shouldApplyAutoTranslation,
                        translationState = result.translationState,
                    )
                    // A Translation is attached only when the result has a non-null title.
                    JourneyCardUiModel(
                        journey = journey,
                        translation = result.title?.let { JourneyCardUiModel.Translation(it) },
                        translationState = result.translationState,
                        shouldApplyAutoTranslation = result.shouldApplyAutoTranslation,
                        originalLanguage = result.originalLanguage,
                        translationLanguage = result.translationLanguage,
                    )
                }
                JourneyListResult.JourneysLoaded(models, translationsEnabled)
            }.catch<JourneyListResult> { emit(JourneyListResult.Error(it)) }
        }

        private fun translateJourney(action: JourneyListAction.TranslateJourney): Flow<JourneyListResult> = flow<JourneyListResult> {
            // With no active network, checkNotNull throws an IllegalStateException carrying this
            // message, and the catch below turns it into an Error.
            val network = checkNotNull(networkRepository.getActiveNetwork()) {
                "No active network"
            }
            // The use case's return value is discarded, so this flow emits nothing on success.
            getJourneyTranslationUseCase.execute(
                networkEid = network.eid,
                journeyEid = action.journeyEid,
            )
        }
            .flowOn(ioDispatcher)
            .catch { emit(JourneyListResult.Error(it)) }

        private fun toggleTranslation(action: JourneyListAction.ToggleTranslation): Flow<JourneyListResult> = flow<JourneyListResult> {
            // The imported not() extension inverts the action's current state, so each toggle
            // saves the opposite state. Unlike translateJourney, this flow has no flowOn and runs
            // in the collector's context.
            journeyTranslationRepository.saveState(
                journeyEid = action.journeyEid,
                state = action.state.not(),
            )
        }.catch { emit(JourneyListResult.Error(it)) }
    }
