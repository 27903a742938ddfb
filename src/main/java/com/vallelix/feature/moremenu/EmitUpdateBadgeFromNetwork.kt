/*
 * Hands the RefreshMenu action to updateBadgeFromNetwork and forwards each result it emits to the
 * collector until that flow ends.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun MoreMenuInteractor.emitUpdateBadgeFromNetwork(
    collector: FlowCollector<MoreMenuResult>,
    menu: MoreMenuAction.RefreshMenu,
) = collector.emitAll(updateBadgeFromNetwork(menu))
