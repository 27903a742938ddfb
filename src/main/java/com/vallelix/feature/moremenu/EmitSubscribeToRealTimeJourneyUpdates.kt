/*
 * Relays each result of subscribeToRealTimeJourneyUpdates into the collector; the call returns
 * only once that flow completes or collection is cancelled.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun MoreMenuInteractor.emitSubscribeToRealTimeJourneyUpdates(
    collector: FlowCollector<MoreMenuResult>,
    subscribe: MoreMenuAction.Subscribe,
) = collector.emitAll(subscribeToRealTimeJourneyUpdates())
