/*
 * Passes each effect from the toggleCommentable flow for a ToggleCommentable action on to the
 * caller's collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitToggleCommentable(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  val toggleAction = action as ComposeAction.ToggleCommentable
  // emitAll collects the returned flow and suspends until it completes, keeping the order of
  // effects.
  this.toggleCommentable(toggleAction).let { collector.emitAll(it) }
}
