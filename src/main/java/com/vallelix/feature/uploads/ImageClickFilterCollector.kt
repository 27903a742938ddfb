/*
 * Forwards only ImageClick actions to the downstream collector. Any other UploadsAction is ignored
 * and never reaches it.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal class ImageClickFilterCollector(
    private val downstream: FlowCollector<UploadsAction.ImageClick>
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.ImageClick) {
            downstream.emit(value)
        }
    }
}
