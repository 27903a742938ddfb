package com.vallelix.feature.uploads

import com.vallelix.feature.uploads.UploadsResult.ShowEditImagesSheet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow that emits ShowEditImagesSheet once per collection.
 */
fun UploadsInteractorDelegate.editImages(): Flow<UploadsResult> = flow {
    emit(ShowEditImagesSheet)
}
