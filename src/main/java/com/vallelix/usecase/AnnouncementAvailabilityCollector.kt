/*
 * Maps each upstream set to an announcement availability and emits it downstream: AVAILABLE when
 * the set holds any element, NOT_AVAILABLE when it is empty.
 */
package com.vallelix.usecase

import kotlinx.coroutines.flow.FlowCollector

internal class AnnouncementAvailabilityCollector(
    private val collector: FlowCollector<FeatureAnnouncementAvailability>,
) : FlowCollector<Set<*>> {
    override suspend fun emit(value: Set<*>) {
        val availability = if (value.isNotEmpty()) {
            FeatureAnnouncementAvailability.AVAILABLE
        } else {
            FeatureAnnouncementAvailability.NOT_AVAILABLE
        }

        collector.emit(availability)
    }
}
