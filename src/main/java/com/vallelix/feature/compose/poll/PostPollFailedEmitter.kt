/*
 * Turns a caught exception into a PostPollFailed result emitted to the supplied collector.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

internal class PostPollFailedEmitter {
    suspend operator fun invoke(collector: FlowCollector<ComposeResult>, exception: Throwable) {
        collector.emit(ComposeResult.PostPollFailed(exception))
    }
}
