/*
 * Emits a file-preview navigation result, or an error result if building it fails, by collecting a
 * caught inner flow into this collector.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.ui.navigation.NavigateToFilePreview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<CommentsListResult>.emitPreviewFileLatest(
    action: CommentsListAction.PreviewFile,
    interactor: CommentsListInteractor,
    value: String
) =
    flow {
        // A null fileUrl, or a failure from getNetworkEid, throws here and becomes
        // CommentsListResult.Error through catch below.
        val result = CommentsListResult.Navigation(
            NavigateToFilePreview(
                action.fileUrl
                    ?: throw RuntimeException("File url is null"),
                action.fileName,
                action.mimeType,
                interactor.getNetworkEid()
            )
        )
        emit(result)
    }.catch {
        emit(CommentsListResult.Error(it))
    }.also { emitAll(it) }
