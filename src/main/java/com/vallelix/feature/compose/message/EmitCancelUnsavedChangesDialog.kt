/*
 * Re-emits every value of interactor.cancelUnsavedChangesDialog() into this collector and suspends
 * until that flow completes; the interactor is called without arguments.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any>.emitCancelUnsavedChangesDialog(
    interactor: ComposeMessageInteractor,
    dialog: ComposeAction.CancelUnsavedChangesDialog,
) = emitAll(interactor.cancelUnsavedChangesDialog())
