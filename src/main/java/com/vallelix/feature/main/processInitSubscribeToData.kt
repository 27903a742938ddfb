/*
 * On Init, re-emits every result of the interactor's data subscription, suspending until that flow
 * completes.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processInitSubscribeToData(
    interactor: MainInteractor,
    action: MainAction.Init
) = emitAll(interactor.subscribeToData(action))
