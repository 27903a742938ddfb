/*
 * Turns an upstream flow of mixed values into a flow of Send actions alone, with upstream
 * collected per collect call.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.Send
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendActionFilter(private val upstream: Flow<Any?>) : Flow<Send> {
    override suspend fun collect(collector: FlowCollector<Send>) =
        upstream.collect(SendActionFilterCollector(collector))
}
