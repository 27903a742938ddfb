/*
 * Passes each PublishDateSelected action to interactor.savePublishDate and emits its results.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A newer selection cancels the save flow of an earlier one if it has not finished.
 */
internal fun handlePublishDateSelected(
   actions: Flow<ComposeNewsAction.PublishDateSelected>,
   interactor: ComposeNewsInteractor,
) = actions.flatMapLatest { action ->
   interactor.savePublishDate(action)
}
