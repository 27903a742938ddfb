/*
 * Emits the PostPollStarted result, which carries no data, to the supplied collector.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector

internal class PostPollStartedEmitter {
    suspend operator fun invoke(collector: FlowCollector<ComposeResult>) {
        collector.emit(ComposeResult.PostPollStarted)
    }
}
