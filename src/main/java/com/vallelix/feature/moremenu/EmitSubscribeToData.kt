/*
 * Re-emits each result of subscribeToData into the collector, suspending until that flow completes
 * or collection is cancelled.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun MoreMenuInteractor.emitSubscribeToData(
    collector: FlowCollector<MoreMenuResult>,
    subscribe: MoreMenuAction.Subscribe,
) = collector.emitAll(subscribeToData())
