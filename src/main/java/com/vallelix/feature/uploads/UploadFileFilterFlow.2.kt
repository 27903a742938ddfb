package com.vallelix.feature.uploads

import com.vallelix.module.data.model.domain.UploadModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Flow counterpart of emitIfFailed, keeping only uploads whose state is Failed.
 */
internal fun Flow<UploadModel>.filterFailed() = filter { it.state is UploadModel.State.Failed }
