/*
 * Sends each RemoveRecipient action through interactor.removeRecipient and emits its results.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Only the latest removal's flow is collected, and an unfinished earlier one is cancelled.
 */
internal fun handleRemoveRecipient(
   actions: Flow<ComposeNewsAction.RemoveRecipient>,
   interactor: ComposeNewsInteractor,
) = actions.flatMapLatest { action ->
   interactor.removeRecipient(action)
}
