/*
 * Passes each effect from the selectPublishDate flow for a SelectPublishDate action on to the
 * caller's collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitSelectPublishDate(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  // The cast throws on a null or any other action, so nothing is emitted then.
  val selectAction = action as ComposeAction.SelectPublishDate
  this.selectPublishDate(selectAction).let { collector.emitAll(it) }
}
