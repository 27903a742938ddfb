/*
 * Needs a LoadData action, then passes each effect from the loadUserProfile flow on to the
 * caller's collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun ComposeMessageInteractor.emitLoadedUserProfile(
  collector: FlowCollector<ComposeEffect?>,
  action: ComposeAction?,
) {
  // The cast throws on a null or any other action type.
  val loadDataAction: ComposeAction.LoadData = action as ComposeAction.LoadData
  this.loadUserProfile().let { collector.emitAll(it) }
}
