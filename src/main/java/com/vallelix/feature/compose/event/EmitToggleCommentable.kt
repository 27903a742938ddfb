/*
 * Hands the commentable toggle action to the interactor, emitting each result of toggleCommentable
 * into the caller's collector until the flow completes.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ComposeEventInteractor.emitToggleCommentable(
    collector: FlowCollector<ComposeEventResult>,
    action: ComposeEventActions.ToggleCommentable
) = collector.emitAll(toggleCommentable(action))
