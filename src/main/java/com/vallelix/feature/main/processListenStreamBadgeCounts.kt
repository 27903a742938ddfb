/*
 * Relays each badge-count result of the interactor's subscription, suspending here for as long as
 * that flow runs.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processListenStreamBadgeCounts(
    interactor: MainInteractor,
    action: MainAction.ListenStreamBadgeCounts
) = emitAll(interactor.subscribeToStreamChatBadgeCount(action))
