/*
 * Passes each effect from the loadMessage flow for a LoadData action on to the caller's collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitLoadMessage(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  // The cast throws on a null or any other action type.
  val loadDataAction = action as ComposeAction.LoadData
  this.loadMessage(loadDataAction).let { collector.emitAll(it) }
}
