/*
 * Wraps a failure in JourneyPagerResult.Error and emits it to the given pager result collector.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector

class JourneyPagerErrorEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<JourneyPagerResult>,
        error: Throwable
    ) {
        collector.emit(JourneyPagerResult.Error(error))
    }
}
