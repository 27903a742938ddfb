/*
 * Wraps the throwable in CoverImageOptionsResult.Error and emits it to the collector.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitUpdateCoverImageError(collector: FlowCollector<Any>, e: Throwable) {
    collector.emit(CoverImageOptionsResult.Error(e))
}
