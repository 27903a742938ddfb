/*
 * Turns each DiscardChanges action into the results emitted by interactor.discardChanges.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Only the newest action's flow keeps running, and older ones are cancelled.
 */
internal fun handleDiscardChanges(
   actions: Flow<ComposeNewsAction.DiscardChanges>,
   interactor: ComposeNewsInteractor,
) = actions.flatMapLatest { action ->
   interactor.discardChanges(action)
}
