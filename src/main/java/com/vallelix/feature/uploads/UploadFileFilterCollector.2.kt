package com.vallelix.feature.uploads

import com.vallelix.module.data.model.domain.UploadModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only failed uploads; any other state is dropped silently.
 */
internal suspend fun FlowCollector<UploadModel>.emitIfFailed(it: UploadModel) {
    if (it.state is UploadModel.State.Failed) {
        emit(it)
    }
}
