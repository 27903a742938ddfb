package com.vallelix.usecase

import com.vallelix.util.FeatureToggle
import kotlinx.coroutines.flow.FlowCollector

// On an upstream error, reports the feature as enabled but not available.
internal suspend fun emitAnnouncementFallback(
    collector: FlowCollector<FeatureToggle<FeatureAnnouncementAvailability>>,
    e: Throwable,
) {
    // The error itself is ignored; every failure maps to this same value.
    collector.emit(FeatureToggle.Enabled(FeatureAnnouncementAvailability.NOT_AVAILABLE))
}
