/*
 * A stateless helper that sends one constant result to whichever collector it is given.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ComposeResult.HideUnsavedChangesDialog]
 */
internal class ComposeMessageInteractorCancelUnsavedChangesDialog {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ComposeResult.HideUnsavedChangesDialog)
    }
}
