/*
 * Suspends while every result of saveCoverImage for the given action is emitted into the
 * collector, in order.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ComposeEventInteractor.emitSaveCoverImage(
    collector: FlowCollector<ComposeEventResult>,
    action: ComposeEventActions.SaveCoverImage
) = collector.emitAll(saveCoverImage(action))
