/*
 * Wraps the given error in MainResult.CheckTrackingConsentFailed and emits it to the caller's
 * collector as one result.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

internal class CheckTrackingConsentFailedEmitter {

    suspend operator fun invoke(flowCollector: FlowCollector<MainResult>, error: Throwable) {
        flowCollector.emit(MainResult.CheckTrackingConsentFailed(error))
    }
}
