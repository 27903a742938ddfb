package com.vallelix.feature.uploads

import com.vallelix.feature.uploads.UploadsResult.HideEditImagesSheet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow that emits HideEditImagesSheet once per collection.
 */
fun UploadsInteractorDelegate.dismissEditImagesSheet(): Flow<UploadsResult> = flow {
    emit(HideEditImagesSheet)
}
