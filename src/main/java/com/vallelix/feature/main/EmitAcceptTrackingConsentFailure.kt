/*
 * Emits any thrown error to the collector as MainResult.AcceptTrackingConsentFailure.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MainResult>.emitAcceptTrackingConsentFailure(e: Throwable) {
  emit(MainResult.AcceptTrackingConsentFailure(e))
}
