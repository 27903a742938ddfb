/*
 * Filters an action stream so that only dismiss-edit-images-sheet actions reach the wrapped
 * collector, and every other action is dropped.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [UploadsAction.DismissEditImagesSheet] actions. */
class DismissEditImagesSheetCollector(
    private val downstream: FlowCollector<UploadsAction>,
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.DismissEditImagesSheet) {
            downstream.emit(value)
        }
    }
}
