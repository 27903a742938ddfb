/*
 * Answers each OpenDateTimePicker action with one OpenDateTimePicker result, without using the
 * interactor.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal fun handleOpenDateTimePicker(
   actions: Flow<ComposeNewsAction.OpenDateTimePicker>,
) = actions.flatMapLatest {
   // The action's contents are ignored, so every action yields the same one-item flow.
   flowOf(
      ComposeNewsResult.OpenDateTimePicker,
   )
}
