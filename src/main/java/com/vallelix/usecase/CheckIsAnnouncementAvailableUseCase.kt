/*
 * Reports whether a feature announcement is available, gated by the feature toggles.
 * AnnouncementAvailabilityFlow wraps the most recent announcement flow, and combine pairs its
 * latest value with the latest toggle set through mapAnnouncementToggle on every emission of
 * either. An upstream error is replaced by whatever emitAnnouncementFallback emits, so it does not
 * fail the collector.
 */
package com.vallelix.usecase

import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.FeatureToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class CheckIsAnnouncementAvailableUseCase(
    private val featureAnnouncementRepository: FeatureAnnouncementRepository,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
) {
    /** A new announcement counts only while the feature-announcement toggle is on. */
    fun execute(): Flow<FeatureToggle<FeatureAnnouncementAvailability>> =
        AnnouncementAvailabilityFlow(featureAnnouncementRepository.getMostRecentAnnouncementFlow())
            .combine(featureToggleRepository.combinedTogglesFlow, ::mapAnnouncementToggle)
            .catch { emitAnnouncementFallback(this, it) }
}
