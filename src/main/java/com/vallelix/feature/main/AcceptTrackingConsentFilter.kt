/*
 * Passes on only accept-tracking-consent actions from a main-action stream, in upstream order, and
 * drops the rest.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AcceptTrackingConsentFilter(private val upstream: Flow<MainAction>) :
    Flow<MainAction.AcceptTrackingConsent> {
  public override suspend fun collect(collector: FlowCollector<MainAction.AcceptTrackingConsent>) {
    // Upstream waits while the collector handles each emitted action.
    upstream.collect { if (it is MainAction.AcceptTrackingConsent) collector.emit(it) }
  }

}
