/*
 * Passes on only check-tracking-consent actions from a main-action stream, keeping their order and
 * dropping other actions.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CheckTrackingConsentFilter(private val upstream: Flow<MainAction>) :
    Flow<MainAction.CheckTrackingConsent> {
  /**
   * Each collect call starts its own collection of upstream.
   */
  public override suspend fun collect(collector: FlowCollector<MainAction.CheckTrackingConsent>) {
    upstream.collect { if (it is MainAction.CheckTrackingConsent) collector.emit(it) }
  }

}
