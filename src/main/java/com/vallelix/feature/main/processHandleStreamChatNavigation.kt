/*
 * Passes the navigation action to the interactor and re-emits all of its results until that flow
 * completes.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processHandleStreamChatNavigation(
    interactor: MainInteractor,
    action: MainAction.HandleStreamChatNavigation
) = emitAll(interactor.handleStreamChatNavigation(action))
