/*
 * Hands each SaveCoverImage action to interactor.saveCoverImage and emits its results.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A new image action cancels any unfinished save flow from the previous one.
 */
internal fun handleSaveCoverImage(
   actions: Flow<ComposeNewsAction.SaveCoverImage>,
   interactor: ComposeNewsInteractor,
) = actions.flatMapLatest { action ->
   interactor.saveCoverImage(action)
}
