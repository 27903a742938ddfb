/*
 * Narrows an action flow to dismiss-edit-images-sheet actions by wrapping each collector in the
 * matching filter, and turns such an action into a hide-sheet result.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.vallelix.feature.uploads.UploadsResult.HideEditImagesSheet
import kotlinx.coroutines.flow.flow

class DismissEditImagesSheetFlow(
    private val upstream: Flow<UploadsAction>,
) : Flow<UploadsAction> {
    override suspend fun collect(collector: FlowCollector<UploadsAction>) {
        upstream.collect(DismissEditImagesSheetCollector(collector))
    }
}

/**
 * Emits exactly one result per collection, then completes.
 */
fun UploadsInteractorDelegate.dismissEditImagesSheet(): Flow<UploadsResult> = flow {
    emit(HideEditImagesSheet)
}
