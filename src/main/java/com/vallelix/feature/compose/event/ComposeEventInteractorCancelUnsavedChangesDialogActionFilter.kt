/*
 * Wraps a flow so each collection passes through a collector that forwards only
 * CancelUnsavedChangesDialog actions, dropping everything else.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorCancelUnsavedChangesDialogActionFilter<T>(private val source: Flow<T>) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    source.collect(ComposeEventInteractorCancelUnsavedChangesDialogActionFilterCollector(collector))
  }
}
