/*
 * Reports an initialization failure downstream as a generic error result.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<MainResult>.initError(e: Throwable) {
    this.emit(MainResult.Error(e))
}
