/*
 * Passes each effect from the loadEditComment flow on to the caller's collector and suspends until
 * that flow completes.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitLoadEditComment(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  // The cast throws if the action is null or of another type.
  val loadEditCommentAction: ComposeAction.LoadEditCommentData = action as ComposeAction.LoadEditCommentData
  this.loadEditComment(loadEditCommentAction).let { collector.emitAll(it) }
}
