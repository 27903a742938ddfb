/*
 * Forwards each result of getMainMenuFlow, built from the Subscribe action, into the collector,
 * suspending until that flow completes.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun MoreMenuInteractor.emitMainMenu(
    collector: FlowCollector<MoreMenuResult>,
    subscribe: MoreMenuAction.Subscribe,
) = collector.emitAll(getMainMenuFlow(subscribe))
