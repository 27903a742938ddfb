/*
 * Feeds each LoadRecipient action to interactor.loadRecipient and emits what it returns.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A newer action cancels a load that is still running.
 */
internal fun handleLoadRecipient(
   actions: Flow<ComposeNewsAction.LoadRecipient>,
   interactor: ComposeNewsInteractor,
) = actions.flatMapLatest { action ->
   interactor.loadRecipient(action)
}
