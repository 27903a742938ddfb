/*
 * Re-emits each result of the interactor's consent check for the action, returning once that flow
 * finishes.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processCheckTrackingConsent(
    interactor: MainInteractor,
    action: MainAction.CheckTrackingConsent
) = emitAll(interactor.checkTrackingConsent(action))
