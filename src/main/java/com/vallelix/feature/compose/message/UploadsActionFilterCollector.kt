package com.vallelix.feature.compose.message

import com.vallelix.feature.uploads.UploadsAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters input from the flow of type Flow<Any?> to emit only UploadsAction actions to the downstream collector of type FlowCollector<UploadsAction>.
 *
 * @param downstream The downstream collector that receives the UploadsAction actions.
 */
internal class UploadsActionFilterCollector(
    private val downstream: FlowCollector<UploadsAction>
) : FlowCollector<Any?> {

    /**
     * Anything not an UploadsAction, null included, is skipped silently; a downstream exception
     * propagates back up through the upstream emit.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is UploadsAction -> downstream.emit(value)
        }
    }
}
