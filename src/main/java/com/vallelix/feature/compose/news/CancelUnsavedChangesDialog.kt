/*
 * Emits the result that hides the unsaved-changes dialog.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeNewsResult>.emitHideUnsavedChangesDialog() {
    emit(ComposeNewsResult.HideUnsavedChangesDialog)
}
