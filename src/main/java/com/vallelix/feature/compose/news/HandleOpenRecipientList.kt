/*
 * Answers each OpenRecipientList action with a single OpenRecipientList result, without using the
 * interactor.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal fun handleOpenRecipientList(
   actions: Flow<ComposeNewsAction.OpenRecipientList>,
) = actions.flatMapLatest {
   // The action's fields are unused, so each action maps to the same result.
   flowOf(
      ComposeNewsResult.OpenRecipientList,
   )
}
