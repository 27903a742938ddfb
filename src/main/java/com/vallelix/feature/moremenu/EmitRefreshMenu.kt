/*
 * Turns refreshMenu's result for the RefreshMenu action into a flow with toTypedFlow, then emits
 * each of that flow's values into the collector, returning once it completes.
 */
package com.vallelix.feature.moremenu

import com.vallelix.extensions.toTypedFlow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun MoreMenuInteractor.emitRefreshMenu(
    collector: FlowCollector<MoreMenuResult>,
    menu: MoreMenuAction.RefreshMenu,
) = collector.emitAll(refreshMenu(menu).toTypedFlow())
