package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitEditCommentUserProfile(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  val it: ComposeAction.LoadEditCommentData = action as ComposeAction.LoadEditCommentData
  // The let parameter shadows the action, so emitAll receives the loadUserProfile result; the
  // action goes unused.
  this.loadUserProfile().let { collector.emitAll(it) }
}
