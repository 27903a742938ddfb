/*
 * Wraps a failure as a birthdays error result and emits it to the given collector.
 */
package com.vallelix.feature.birthdays

import kotlinx.coroutines.flow.FlowCollector

internal object ErrorResultEmitter {

    suspend fun emit(collector: FlowCollector<BirthdaysResult>, e: Throwable) {
        collector.emit(BirthdaysResult.Error(e))
    }
}
