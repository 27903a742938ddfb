package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitEditCommentUserProfile(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  val loadEditCommentAction: ComposeAction.LoadEditCommentData = action as ComposeAction.LoadEditCommentData
  // Inside let, it is the loadUserProfile result, so emitAll receives that result; the action
  // goes unused.
  this.loadUserProfile().let { collector.emitAll(it) }
}
