/*
 * Retrying makes the same interactor connection call as Init and re-emits its results; the action
 * is ignored.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processRetryStreamConnection(
    interactor: MainInteractor,
    @Suppress("unused") action: MainAction.RetryStreamConnection
) = emitAll(interactor.connectStreamUser())
