/*
 * Forwards play-video-click actions to the wrapped collector and drops every other action, so
 * downstream sees only that type.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [UploadsAction.PlayVideoClick] actions. */
class PlayVideoClickCollector(
    private val downstream: FlowCollector<UploadsAction>,
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.PlayVideoClick) {
            downstream.emit(value)
        }
    }
}
