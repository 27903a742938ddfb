/*
 * Exposes a flow of sets as a flow of announcement availability. Every collect subscribes upstream
 * once, with a new AnnouncementAvailabilityCollector wrapping the caller's collector.
 */
package com.vallelix.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnnouncementAvailabilityFlow(
    private val upstream: Flow<Set<*>>,
) : Flow<FeatureAnnouncementAvailability> {
    override suspend fun collect(collector: FlowCollector<FeatureAnnouncementAvailability>) {
        upstream.collect(
            AnnouncementAvailabilityCollector(
                collector = collector,
            )
        )
    }
}
