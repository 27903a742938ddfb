/*
 * Immutable snapshot of cover-image upload state, with nullable files and images, an in-progress
 * flag, and OneShot-wrapped event values.
 */
package com.vallelix.viewmodel.coverimage

import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot
import java.io.File

/**
 * Equality uses only the listed fields, and each construction, copy() included, delegates
 * UiStateWithId to a new UiStateWithIdDelegate.
 */
data class UploadCoverImageState(
	val coverImageResizeConfirmation: ShowResizeImageConfirmation?,
	val lastCapturedCoverImageEmptyFile: File?,
	val lastCapturedCoverImageFile: File?,
	val lastCroppedCoverImageFile: File?,
	val newCoverImage: CoverImage?,
	val isUploadHeaderImageInProgress: Boolean,
	val cropImage: OneShot<CoverImage?>,
	val headerBackgroundEid: OneShot<String>,
	val checkCoverImageResolution: OneShot<String>,
	val error: OneShot<Throwable?>,
) : UiStateWithId by UiStateWithIdDelegate()
