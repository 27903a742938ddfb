/*
 * Starts analytics setup from the feature toggles and the tracking entry together. The two
 * repository flows are combined into pairs: the first pair comes once both have emitted, and a new
 * pair on each later emission of either. AnalyticsInitFlow receives the pairs and this use case,
 * and flowOn runs all of it on the IO dispatcher, leaving the collector's context alone.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.storage.repository.TrackingRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.usecase.kvi.AnalyticsWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * analyticsWrapper is internal, not private, so module code holding this use case can reach it.
 */
class CheckAnalyticsToInitializeUseCase(
    private val trackingRepository: TrackingRepository,
    internal val analyticsWrapper: AnalyticsWrapper,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /** Emits once per initialization: on each new toggle set or tracking entry. */
    fun execute(): Flow<Unit> =
        AnalyticsInitFlow(
            upstream = featureToggleRepository.combinedTogglesFlow
                .combine(trackingRepository.getTrackingEntryFlow()) { toggles, entry -> toggles to entry },
            useCase = this,
        ).flowOn(ioDispatcher)
}
