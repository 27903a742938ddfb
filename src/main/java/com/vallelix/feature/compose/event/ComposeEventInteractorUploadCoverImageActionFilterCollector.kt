/*
 * Forwards a value only when it is an UploadCoverImageAction, imported from the header package;
 * all other values are dropped.
 */
package com.vallelix.feature.compose.event

import com.vallelix.feature.header.UploadCoverImageAction
import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorUploadCoverImageActionFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is UploadCoverImageAction) {
      collector.emit(value)
    }
  }
}
