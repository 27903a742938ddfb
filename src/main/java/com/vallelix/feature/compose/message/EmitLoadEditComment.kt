package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitLoadEditComment(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  // Unlike the profile path, this forwards the cast LoadEditCommentData itself into
  // loadEditComment before emitting.
  val it: ComposeAction.LoadEditCommentData = action as ComposeAction.LoadEditCommentData
  this.loadEditComment(it).let { collector.emitAll(it) }
}
