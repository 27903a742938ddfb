/*
 * Turns each IsAcknowledgeableChanged action into the result flow returned by
 * interactor.acknowledgeableChanged.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * flatMapLatest cancels an unfinished earlier flow when a newer action arrives.
 */
internal fun handleAcknowledgeableChanged(
   actions: Flow<ComposeNewsAction.IsAcknowledgeableChanged>,
   interactor: ComposeNewsInteractor,
) = actions.flatMapLatest { action ->
   interactor.acknowledgeableChanged(action)
}
