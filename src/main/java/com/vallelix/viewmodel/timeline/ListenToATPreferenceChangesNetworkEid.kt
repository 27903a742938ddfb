/*
 * Emits only the first network EID from the interactor's flow, then completes, cancelling that
 * upstream.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

private suspend fun FlowCollector<String>.emitFirstNetworkEid(
    it: Unit,
    interactor: TimelineInteractor
) {
    emitAll(interactor.getNetworkEidFlow().take(1))
}
