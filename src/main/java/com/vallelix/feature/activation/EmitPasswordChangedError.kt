/*
 * Wraps any Throwable in an OnError result, so collectors receive failures as data.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ActivateAccountResult>.emitPasswordChangedError(e: Throwable): Unit = emit(ActivateAccountResult.OnError(e))
