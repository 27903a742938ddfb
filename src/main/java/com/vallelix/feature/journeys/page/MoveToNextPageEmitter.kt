/*
 * Tells the pager to advance by emitting the MoveToNextPage object to a collector.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector

class MoveToNextPageEmitter {
    suspend operator fun invoke(collector: FlowCollector<JourneyPagerResult>) {
        collector.emit(JourneyPagerResult.MoveToNextPage)
    }
}
