/*
 * Narrows an action flow to edit-images actions by collecting upstream through the matching
 * filtering collector.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.vallelix.feature.uploads.UploadsResult.ShowEditImagesSheet
import kotlinx.coroutines.flow.flow

class EditImagesFlow(
    private val upstream: Flow<UploadsAction>,
) : Flow<UploadsAction> {
    override suspend fun collect(collector: FlowCollector<UploadsAction>) {
        upstream.collect(EditImagesCollector(collector))
    }
}

/**
 * Emits exactly one show-sheet result per collection, then completes.
 */
fun UploadsInteractorDelegate.editImages(): Flow<UploadsResult> = flow {
    emit(ShowEditImagesSheet)
}
