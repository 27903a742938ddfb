/*
 * Pipes each result of openProfile into the collector, suspending until that flow completes or
 * collection is cancelled.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun MoreMenuInteractor.emitOpenProfile(
    collector: FlowCollector<MoreMenuResult>,
    screen: MoreMenuAction.OpenProfileScreen,
) = collector.emitAll(openProfile())
