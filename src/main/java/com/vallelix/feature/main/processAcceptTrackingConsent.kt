/*
 * Forwards every result of the interactor's consent-acceptance flow to this collector, suspending
 * until that flow completes.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processAcceptTrackingConsent(
    interactor: MainInteractor,
    action: MainAction.AcceptTrackingConsent
) = emitAll(interactor.acceptTrackingConsent(action))
