/*
 * Wraps a caught Throwable as an OnError result and emits it to the collector.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ActivateAccountResult>.emitError(e: Throwable) {
    emit(ActivateAccountResult.OnError(error = e))
}
