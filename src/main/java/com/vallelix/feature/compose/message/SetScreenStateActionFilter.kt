/*
 * Filters an upstream flow to its SetScreenState actions, and each collect call triggers its own
 * new upstream collection.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.SetScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetScreenStateActionFilter(private val upstream: Flow<Any?>) : Flow<SetScreenState> {
    override suspend fun collect(collector: FlowCollector<SetScreenState>) =
        upstream.collect(SetScreenStateActionFilterCollector(collector))
}
