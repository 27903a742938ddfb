/*
 * Passes each effect from the toggleReactable flow for a ToggleReactable action on to the caller's
 * collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitToggleReactable(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  // The cast throws on a null or any other action type.
  val toggleAction = action as ComposeAction.ToggleReactable
  this.toggleReactable(toggleAction).let { collector.emitAll(it) }
}
