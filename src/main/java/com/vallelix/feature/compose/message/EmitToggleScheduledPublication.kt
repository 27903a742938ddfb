package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Forwards every effect from toggleScheduledPublication; a null or other action type throws on the
 * cast.
 */
private suspend fun ComposeMessageInteractor.emitToggleScheduledPublication(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  val it = action as ComposeAction.ToggleScheduledPublication
  this.toggleScheduledPublication(it).let { collector.emitAll(it) }
}
