/*
 * Passes each effect from the toggleScheduledPublication flow for a ToggleScheduledPublication
 * action on to the caller's collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitToggleScheduledPublication(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  // A null or any other action makes this cast throw before anything is emitted.
  val toggleAction = action as ComposeAction.ToggleScheduledPublication
  this.toggleScheduledPublication(toggleAction).let { collector.emitAll(it) }
}
