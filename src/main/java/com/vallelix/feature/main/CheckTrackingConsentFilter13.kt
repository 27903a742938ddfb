/*
 * Filters a main-action stream down to check-tracking-consent actions; nothing is buffered, so
 * each match reaches the collector as upstream emits it.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CheckTrackingConsentFilter13(private val upstream: Flow<MainAction>) :
    Flow<MainAction.CheckTrackingConsent> {
  public override suspend fun collect(collector: FlowCollector<MainAction.CheckTrackingConsent>) {
    upstream.collect { if (it is MainAction.CheckTrackingConsent) collector.emit(it) }
  }

}
